/*
 * Writes an MSGstyleJoBean as Gson JSON and parses it back; a null bean writes null, and a null or
 * empty column reads as null.
 */
package com.example.myim.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MsGstyleJoBeanConverter implements PropertyConverter<MSGstyleJoBean, String> {

    private final Gson mygson = new Gson();

    @Override
    public MSGstyleJoBean convertToEntityProperty(String s) {
        return TextUtils.isEmpty(s) ? null : new Gson().fromJson(s, MSGstyleJoBean.class);
    }

    @Override
    public String convertToDatabaseValue(MSGstyleJoBean contentBean) {
        return contentBean == null ? null : mygson.toJson(contentBean);
    }
}
