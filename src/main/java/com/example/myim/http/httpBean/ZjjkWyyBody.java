/*
 * Two string fields, app code and user id, both null by default.
 */
package com.example.myim.http.httpBean;

public class ZjjkWyyBody {
    public String appCode;
    public String userId;
}
