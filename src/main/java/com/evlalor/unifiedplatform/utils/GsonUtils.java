package com.evlalor.unifiedplatform.utils;

/**
 * Gson 转换工具类：与全局共用的 com.ak.commonlibrary.rxandroid.GsonUtils 相同
 * （toJsonString、toJsonStringUnHtmlEscape 继承自它）
 */
public class GsonUtils extends com.ak.commonlibrary.rxandroid.GsonUtils {
}
