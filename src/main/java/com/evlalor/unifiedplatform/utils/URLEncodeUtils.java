/*
 * Percent-encodes, as UTF-8, only runs of characters above U+00FF and copies the rest of the
 * address unchanged.
 */
package com.evlalor.unifiedplatform.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 地址编码：只对地址中的中文（及全角字符）做 UTF-8 编码，其余字符保持不变
 */
public class URLEncodeUtils {

    public static String toEncode(String url) {
        if (StringUtils.isEmptyWithNullStr(url)) {
            return url;
        }
        // Each run of consecutive such characters is one match, so "a/中文.jpg" becomes
        // "a/%E4%B8%AD%E6%96%87.jpg". Latin-1 letters such as é lie inside the range and are not
        // encoded.
        Matcher matcher = Pattern.compile("[^\\x00-\\xff]+").matcher(url);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            try {
                matcher.appendReplacement(sb, URLEncoder.encode(matcher.group(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Copies the text after the last match, or the whole address when nothing matched.
        matcher.appendTail(sb);
        return sb.toString();
    }
}
