/*
 * Maps a MessageListBean to Gson JSON for a greenDAO string column and back; null beans become
 * null, and null or empty strings read as null. Reads build a new Gson on each call, while writes
 * reuse mygson.
 */
package com.example.myim.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MessageListBeanConverter implements PropertyConverter<MessageListBean, String> {

    private final Gson mygson = new Gson();

    @Override
    public MessageListBean convertToEntityProperty(String s) {
        return TextUtils.isEmpty(s) ? null : new Gson().fromJson(s, MessageListBean.class);
    }

    @Override
    public String convertToDatabaseValue(MessageListBean contentBean) {
        return contentBean == null ? null : mygson.toJson(contentBean);
    }
}
