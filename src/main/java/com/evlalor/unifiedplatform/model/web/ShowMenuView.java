/*
 * Describes a menu request made up of its type, success and error callback strings, and a
 * parameters object. Only the three strings cross a Parcel, while parameters stays in memory. An
 * instance rebuilt through CREATOR therefore has no parameters.
 */
package com.evlalor.unifiedplatform.model.web;

import android.os.Parcel;
import android.os.Parcelable;

import com.ak.commonlibrary.rxandroid.GsonUtils;

public class ShowMenuView implements Parcelable {

    /**
     * 菜单参数, 不写入Parcel
     */
    private ConfigNavigation parameters;
    /**
     * 菜单类型
     */
    private String menuType;
    /**
     * 回调
     */
    private String callbacks;

    /**
     * 错误回调和异常回调
     */
    private String errorCallbacks;

    /**
     * Returns the stored object serialized to JSON through the Gson instance from GsonUtils, not
     * the object itself. The getter's type therefore differs from the setter's, and each call
     * builds a new string.
     */
    public String getParameters() {
        return GsonUtils.getGson().toJson(parameters);
    }

    public void setParameters(ConfigNavigation parameters) {
        this.parameters = parameters;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public String getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(String callbacks) {
        this.callbacks = callbacks;
    }

    public String getErrorCallbacks() {
        return errorCallbacks;
    }

    public void setErrorCallbacks(String errorCallbacks) {
        this.errorCallbacks = errorCallbacks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the three strings in the order menuType, callbacks, errorCallbacks, which the
        // Parcel constructor reads back in the same order. Parameters is not written.
        dest.writeString(this.menuType);
        dest.writeString(this.callbacks);
        dest.writeString(this.errorCallbacks);
    }

    public ShowMenuView() {
    }

    protected ShowMenuView(Parcel in) {
        this.menuType = in.readString();
        this.callbacks = in.readString();
        this.errorCallbacks = in.readString();
    }

    public static final Parcelable.Creator<ShowMenuView> CREATOR = new Parcelable.Creator<ShowMenuView>() {
        @Override
        public ShowMenuView createFromParcel(Parcel source) {
            return new ShowMenuView(source);
        }

        @Override
        public ShowMenuView[] newArray(int size) {
            return new ShowMenuView[size];
        }
    };
}
