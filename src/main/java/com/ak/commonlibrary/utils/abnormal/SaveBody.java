/*
 * Plain holder of public string fields describing a user, platform, device, app build and a crash
 * detail.
 */
package com.ak.commonlibrary.utils.abnormal;

public class SaveBody {
    public String operateUser;
    public String platform;
    public String systemVersion;
    public String phoneName;
    public String appName;
    public String appVersion;
    public String appBundleId;
    public String crashDetail;
}
