/*
 * Converts a DialogueMembersBean to a Gson JSON string for a greenDAO column and back; a null bean
 * is written as null, and a null or empty column reads as null.
 */
package com.example.myim.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

public class DialogueMembersBeanConverter implements PropertyConverter<DialogueMembersBean, String> {

    private final Gson mygson = new Gson();

    @Override
    public DialogueMembersBean convertToEntityProperty(String s) {
        return TextUtils.isEmpty(s) ? null : new Gson().fromJson(s, DialogueMembersBean.class);
    }

    @Override
    public String convertToDatabaseValue(DialogueMembersBean contentBean) {
        return contentBean == null ? null : mygson.toJson(contentBean);
    }
}
