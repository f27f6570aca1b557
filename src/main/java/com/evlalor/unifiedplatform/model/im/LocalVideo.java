/*
 * Describes a video on the device by path, thumbnail and duration, and implements Parcelable so it
 * can be passed between Android components. writeToParcel and the Parcel constructor handle the
 * fields in the same order (string, string, long), and CREATOR rebuilds instances from that
 * stream.
 */
package com.evlalor.unifiedplatform.model.im;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 本地视频
 */
public class LocalVideo implements Parcelable {
    private String path;//视频路径
    private String thumbnail;//缩略图
    private long duration;//时长（毫秒）

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.thumbnail);
        // Duration is written as a long, and the constructor reads it with readLong. The types on
        // both sides must match, because reading this slot with readInt would misread the stream.
        dest.writeLong(this.duration);
    }

    public LocalVideo() {
    }

    protected LocalVideo(Parcel in) {
        this.path = in.readString();
        this.thumbnail = in.readString();
        this.duration = in.readLong();
    }

    public static final Creator<LocalVideo> CREATOR = new Creator<LocalVideo>() {
        @Override
        public LocalVideo createFromParcel(Parcel source) {
            return new LocalVideo(source);
        }

        @Override
        public LocalVideo[] newArray(int size) {
            return new LocalVideo[size];
        }
    };
}
