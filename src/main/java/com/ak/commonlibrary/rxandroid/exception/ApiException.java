/*
 * Unchecked exception that carries a user-facing message and the server's string code. The
 * constants are ready-made message texts to pass as the message.
 */
package com.ak.commonlibrary.rxandroid.exception;

/**
 * 接口返回失败码时抛出的异常：message 为给用户看的提示，code 为服务端返回码
 */
public class ApiException extends RuntimeException {

    public static final String web10000 = "抱歉！系统开小差了，请联系管理员！";
    public static final String web10001 = "请求参数有误！";
    public static final String web10005 = "请求过于频繁，请稍后再试！";
    public static final String web11000 = "用户名或密码错误！";
    public static final String web11040 = "账号已被锁定，请联系管理员！";
    public static final String web11041 = "账号已被停用，请联系管理员！";
    public static final String webdefault = "抱歉！系统开小差了，请稍后再试！";

    private String code;

    /**
     * Both parameters are Strings, so swapping message and code still compiles. The message must
     * come first.
     */
    public ApiException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
