/*
 * Carries the single phone number an H5 page asks the app to dial.
 */
package com.evlalor.unifiedplatform.model.web;

/**
 * H5 拨打电话的参数
 */
public class GlCallPhoneModel {
    private String phone;//电话号码

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
