/*
 * Holds webUrl, nativeVC, parameters and navBarColors strings plus two boolean flags, and passes
 * them between Android components as a Parcelable. writeToParcel writes the six fields in a fixed
 * order, and the protected constructor, reached through CREATOR, reads them in that order. Unlike
 * PresentViewController, it has no readFromParcel, so it is only ever rebuilt as a new instance.
 */
package com.evlalor.unifiedplatform.model.web;

import android.os.Parcel;
import android.os.Parcelable;

public class PushViewController implements Parcelable {

    private String webUrl;
    private String nativeVC;
    private boolean isLucency;
    private String parameters;
    private boolean isHiddenNav;
    private String navBarColors;

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getNativeVC() {
        return nativeVC;
    }

    public void setNativeVC(String nativeVC) {
        this.nativeVC = nativeVC;
    }

    public boolean isLucency() {
        return isLucency;
    }

    public void setLucency(boolean lucency) {
        isLucency = lucency;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public boolean isHiddenNav() {
        return isHiddenNav;
    }

    public void setHiddenNav(boolean hiddenNav) {
        isHiddenNav = hiddenNav;
    }

    public String getNavBarColors() {
        return navBarColors;
    }

    public void setNavBarColors(String navBarColors) {
        this.navBarColors = navBarColors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.webUrl);
        dest.writeString(this.nativeVC);
        // Each boolean goes out as one byte, 1 for true and 0 for false, placed between the
        // strings in field order; the constructor reads bytes at the same two positions and treats
        // any nonzero value as true.
        dest.writeByte(this.isLucency ? (byte) 1 : (byte) 0);
        dest.writeString(this.parameters);
        dest.writeByte(this.isHiddenNav ? (byte) 1 : (byte) 0);
        dest.writeString(this.navBarColors);
    }

    public PushViewController() {
    }

    /**
     * Any change to the order in writeToParcel must be repeated here, since nothing in the parcel
     * marks where one field ends and the next begins.
     */
    protected PushViewController(Parcel in) {
        this.webUrl = in.readString();
        this.nativeVC = in.readString();
        this.isLucency = in.readByte() != 0;
        this.parameters = in.readString();
        this.isHiddenNav = in.readByte() != 0;
        this.navBarColors = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * nulls of the given size.
     */
    public static final Parcelable.Creator<PushViewController> CREATOR = new Parcelable.Creator<PushViewController>() {
        @Override
        public PushViewController createFromParcel(Parcel source) {
            return new PushViewController(source);
        }

        @Override
        public PushViewController[] newArray(int size) {
            return new PushViewController[size];
        }
    };
}
