/*
 * Converts beans to and from JSON with one shared Gson instance. Empty or malformed input becomes
 * null instead of an exception.
 */
package cn.org.bjca.signet.component.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON conversion of the request and response beans (field names are the JSON names).
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Returns null for empty or malformed text.
     */
    public static <T> T json2Object(String json, Class<T> clazz) {
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static String object2Json(Object object) {
        return GSON.toJson(object);
    }
}
