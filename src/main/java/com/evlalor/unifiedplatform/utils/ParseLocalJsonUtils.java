/*
 * Reads an asset file as UTF-8 and returns its lines joined together. After an IOException it
 * returns whatever was read so far, which is an empty string if opening the file fails.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取 assets 中的 json 文件
 */
public class ParseLocalJsonUtils {

    /**
     * @param fileName assets 中的文件名
     * @return 文件内容，读取失败返回 ""
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line breaks and none are added back, so the result contains no
                // line breaks at all.
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
