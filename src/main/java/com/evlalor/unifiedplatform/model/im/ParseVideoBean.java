/*
 * Moves a url String and a cover picture model between Android components through Parcelable.
 * writeToParcel flattens both fields, and CREATOR calls the Parcel constructor to rebuild them in
 * the same order.
 */
package com.evlalor.unifiedplatform.model.im;

import android.os.Parcel;
import android.os.Parcelable;

public class ParseVideoBean implements Parcelable {
    String url;
    SendPictureContentModel cover;

    public ParseVideoBean() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public SendPictureContentModel getCover() {
        return cover;
    }

    public void setCover(SendPictureContentModel cover) {
        this.cover = cover;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, url then cover, must match the read order in the Parcel constructor;
        // swapping either side misreads the data.
        dest.writeString(this.url);
        dest.writeParcelable(this.cover, flags);
    }

    protected ParseVideoBean(Parcel in) {
        this.url = in.readString();
        // A null cover is written as a null marker and read back as null. The class loader lets
        // the SendPictureContentModel type be resolved.
        this.cover = in.readParcelable(SendPictureContentModel.class.getClassLoader());
    }

    /**
     * Android finds this field by name to rebuild instances, so it must stay public static final.
     */
    public static final Parcelable.Creator<ParseVideoBean> CREATOR = new Parcelable.Creator<ParseVideoBean>() {
        @Override
        public ParseVideoBean createFromParcel(Parcel source) {
            return new ParseVideoBean(source);
        }

        @Override
        public ParseVideoBean[] newArray(int size) {
            return new ParseVideoBean[size];
        }
    };
}
