/*
 * Request body for the version check, carrying the app's version string as versionCode on top of
 * the base body.
 */
package com.ak.zjjk.zjjkqbc.activity.Index;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCAppVersionCfgBody extends QBCBaseBody {
    public String versionCode;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
