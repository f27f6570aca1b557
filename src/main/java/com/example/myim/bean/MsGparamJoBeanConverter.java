/*
 * Stores an MSGparamJoBean as Gson JSON text and restores it; null and empty text both read back
 * as null, and a null bean writes null.
 */
package com.example.myim.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MsGparamJoBeanConverter implements PropertyConverter<MSGparamJoBean, String> {

    private final Gson mygson = new Gson();

    @Override
    public MSGparamJoBean convertToEntityProperty(String s) {
        return TextUtils.isEmpty(s) ? null : new Gson().fromJson(s, MSGparamJoBean.class);
    }

    @Override
    public String convertToDatabaseValue(MSGparamJoBean contentBean) {
        return contentBean == null ? null : mygson.toJson(contentBean);
    }
}
