/*
 * Holds fixed app settings: the SharedPreferences file and key names, folder path segments for
 * saved images and downloads, and HTTP timeouts in milliseconds (25 s to connect and to read or
 * write, 50 s for uploads).
 */
package com.evlalor.unifiedplatform.config;

public class AppConfig {
    /**
     * SharedPreferences
     */
    public static final String SP_FILE_NAME = "config";
    public static final String SP_KEY_USER_ID = "userId";
    public static final String SP_KEY_USER_NAME = "userName";
    public static final String SP_KEY_TOKEN = "token";

    /**
     * 文件保存目录
     */
    public static final String[] IMAGE_FILE_FOLDER = {"/.Hbxkyysoft", "/manage", "/image"};
    public static final String[] DOWNLOAD_FILE_FOLDER = {"/.Hbxkyysoft", "/manage", "/download"};

    /**
     * 网络请求连接超时时间
     */
    public static final int HTTP_CONNECT_TIMEOUT = 1000 * 25;

    /**
     * 网络请求读写超时时间
     */
    public static final int HTTP_REQUEST_TIMEOUT = 1000 * 25;

    /**
     * 网络请求上传超时时间
     */
    public static final int HTTP_UPLOAD_TIMEOUT = 1000 * 50;

}
