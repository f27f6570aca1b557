/*
 * Stores a list of QBCDialogueMembersBean as one Gson JSON array and back; a null list writes
 * null, and null or empty text reads as null.
 */
package com.example.myim.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class QBCDialogueMembersConverter implements PropertyConverter<List<QBCDialogueMembersBean>, String> {

    private final Gson mygson = new Gson();

    @Override
    public List<QBCDialogueMembersBean> convertToEntityProperty(String s) {
        // The TypeToken subclass carries the element type past erasure, so Gson builds
        // QBCDialogueMembersBean elements instead of generic maps.
        return TextUtils.isEmpty(s) ? null : new Gson().fromJson(s, new TypeToken<List<QBCDialogueMembersBean>>(){}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<QBCDialogueMembersBean> contentBean) {
        return contentBean == null ? null : mygson.toJson(contentBean);
    }
}
