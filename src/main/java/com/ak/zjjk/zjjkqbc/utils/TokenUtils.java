/*
 * Builds a patient-view page address on the H5 host from a HIS patient id, the logged-in user's
 * HIS staff number and the current time in milliseconds, with an HMAC-SHA256 signature keyed by
 * the user's token.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.HMACSHA256;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

/**
 * 医院患者视图的地址：H5域名下的患者页，带 HIS 患者id、医生工号、时间戳，
 * 以及用登录 token 对这三项做的 HmacSHA256 签名
 */
public class TokenUtils {

    public static String getToken(Context context, String hisPatientId) {
        QBCUserInfoBean user = QBCUserInfoBean.getQBCUserInfoBean(context);
        String doctorCode = user.getHisStaffNo() == null ? "" : user.getHisStaffNo();
        String timestamp = "" + System.currentTimeMillis();
        // The signed text is the three query values joined with no separator, in query order; a
        // missing staff number adds nothing to it.
        String sign = HMACSHA256.sha256_HMAC(hisPatientId + doctorCode + timestamp, "" + user.getToken());
        return QBCAppConfig.ApiUrls.h5Url() + "/his/patient-view?patientId=" + hisPatientId
                + "&doctorCode=" + doctorCode + "&timestamp=" + timestamp + "&sign=" + sign;
    }
}
