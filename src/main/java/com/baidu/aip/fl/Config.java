package com.baidu.aip.fl;

/**
 * 需设置group id, api-key, secret key
 */

public  class Config {

    // 以下是示例，请替换为自己的值
    public  static String apiKey = "YOUR_API_KEY"; // 设置中填写的app的ak
    public  static String secretKey = "YOUR_SECRET_KEY"; // 设置中填写的app的sk

    public  static String licenseID = ""; // 从百度AI人脸识别API网站购买并授权之后，后台申请的授权码code
    public  static String licenseFileName = "idl-license"; //申请授权码之后，下载SDK，解压，将授权文件拷贝到工程 根目录下， 并填写选择文件的这个名称。
    /**
     * All fields are static and non-final, so any code may overwrite these values at runtime.
     */
    public  static String groupID = "zanjiafacetest";

}
