/*
 * Wraps FastJson parsing and serialisation. The two parse methods catch every exception, log it
 * through LogUtil.e and return null, so callers must check for null rather than catch.
 */
package com.evlalor.unifiedplatform.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * FastJson 解析工具类，解析失败时返回 null
 */
public class FastJsonUtil {

    /**
     * json 字符串解析为对象
     */
    public static <T> T getObject(String jsonStr, Class<T> cls) {
        T t = null;
        try {
            t = JSON.parseObject(jsonStr, cls);
        } catch (Exception e) {
            LogUtil.e("FastJsonUtil", "getObject 解析失败：" + e.getMessage());
        }
        return t;
    }

    /**
     * json 数组字符串解析为对象列表
     */
    public static <T> List<T> getListObjects(String jsonStr, Class<T> cls) {
        List<T> list = null;
        try {
            list = JSON.parseArray(jsonStr, cls);
        } catch (Exception e) {
            LogUtil.e("FastJsonUtil", "getListObjects 解析失败：" + e.getMessage());
        }
        return list;
    }

    /**
     * 对象转为 json 字符串
     */
    public static String toJsonObject(Object object) {
        // Unlike the parse methods, this does not catch, so a serialisation failure reaches the
        // caller.
        return JSON.toJSONString(object);
    }
}
