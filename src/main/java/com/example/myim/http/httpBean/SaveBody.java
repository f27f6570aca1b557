/*
 * Ten plain string fields with no defaults or logic; each stays null until assigned.
 */
package com.example.myim.http.httpBean;

public class SaveBody {
    public String appBundleId;
    public String errorType;
    public String errorDetail;
    public String operateUser;
    public String phoneName;
    public String platform;
    public String appName;
    public String appVersion;
    public String systemVersion;
    public String createBy;
}
