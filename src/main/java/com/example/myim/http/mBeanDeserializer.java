/*
 * Builds an AuthorizeBean from JSON: an object is bound field by field through Gson, and any other
 * element yields an empty bean.
 */
package com.example.myim.http;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class mBeanDeserializer implements JsonDeserializer<AuthorizeBean> {

    @Override
    public AuthorizeBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        AuthorizeBean authorizeBean=new AuthorizeBean();
        if(json.isJsonObject()){
            // A fresh Gson has no custom adapters, so binding here does not re-enter this
            // deserializer.
            Gson gson = new Gson();
            authorizeBean=gson.fromJson(json,authorizeBean.getClass());
        }
        return authorizeBean;
    }

}
