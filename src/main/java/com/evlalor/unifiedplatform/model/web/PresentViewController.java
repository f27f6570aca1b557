/*
 * Holds a webUrl string, a nativeVC string, a parameters string, two boolean flags, a navBarColors
 * string and an isLandscapeRight string, and moves them across Android Parcels. writeToParcel sets
 * the sequence. Both the protected constructor behind CREATOR and readFromParcel, which refills an
 * existing instance, read it back in the same order.
 */
package com.evlalor.unifiedplatform.model.web;

import android.os.Parcel;
import android.os.Parcelable;

public class PresentViewController implements Parcelable {

    private String webUrl;
    private String nativeVC;
    /**
     * The setters take the name without the is prefix (setLucency, setHiddenNav), while the fields
     * keep it.
     */
    private boolean isLucency;
    private String parameters;
    private boolean isHiddenNav;
    private String navBarColors;
    /**
     * Unlike the two boolean flags, this one is a String, so it travels through writeString and
     * may be null.
     */
    private String isLandscapeRight;

    public String getIsLandscapeRight() {
        return isLandscapeRight;
    }

    public void setIsLandscapeRight(String isLandscapeRight) {
        this.isLandscapeRight = isLandscapeRight;
    }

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
        // true becomes byte 1 and false becomes byte 0; the readers treat any nonzero byte as
        // true.
        dest.writeByte(this.isLucency ? (byte) 1 : (byte) 0);
        dest.writeString(this.parameters);
        dest.writeByte(this.isHiddenNav ? (byte) 1 : (byte) 0);
        dest.writeString(this.navBarColors);
        // Written last, so this class's layout is PushViewController's layout with one extra
        // string at the end.
        dest.writeString(this.isLandscapeRight);
    }

    /**
     * Refills this instance in place from the current parcel position, overwriting all seven
     * fields; it repeats the constructor's reads and must change along with it.
     */
    public void readFromParcel(Parcel source) {
        this.webUrl = source.readString();
        this.nativeVC = source.readString();
        this.isLucency = source.readByte() != 0;
        this.parameters = source.readString();
        this.isHiddenNav = source.readByte() != 0;
        this.navBarColors = source.readString();
        this.isLandscapeRight = source.readString();
    }

    public PresentViewController() {
    }

    protected PresentViewController(Parcel in) {
        this.webUrl = in.readString();
        this.nativeVC = in.readString();
        this.isLucency = in.readByte() != 0;
        this.parameters = in.readString();
        this.isHiddenNav = in.readByte() != 0;
        this.navBarColors = in.readString();
        this.isLandscapeRight = in.readString();
    }

    /**
     * Used by the framework to build new instances through the protected constructor; newArray
     * returns an array of nulls.
     */
    public static final Parcelable.Creator<PresentViewController> CREATOR = new Parcelable.Creator<PresentViewController>() {
        @Override
        public PresentViewController createFromParcel(Parcel source) {
            return new PresentViewController(source);
        }

        @Override
        public PresentViewController[] newArray(int size) {
            return new PresentViewController[size];
        }
    };
}
