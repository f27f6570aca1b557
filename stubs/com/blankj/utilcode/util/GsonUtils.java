// Stand-in for AndroidUtilCode's GsonUtils (com.blankj.utilcode; the served 1.30.x builds need
// androidx): one shared Gson.
package com.blankj.utilcode.util;

import com.google.gson.Gson;

public final class GsonUtils {
    /**
     * A plain Gson; the library's shared one also writes null fields and turns off HTML escaping.
     */
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
