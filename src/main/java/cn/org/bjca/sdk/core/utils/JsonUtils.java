/*
 * Serializes any object with a new default Gson instance on each call.
 */
package cn.org.bjca.sdk.core.utils;

import com.google.gson.Gson;

/**
 * JSON helper.
 */
public class JsonUtils {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
