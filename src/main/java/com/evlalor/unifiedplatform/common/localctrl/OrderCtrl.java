/*
 * Single static call that posts an order-record page query for a patient through
 * ApiRequest.postNormalAPI under SConstant.Internet_HOST, with no state kept.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.constant.SConstant;

import java.util.HashMap;
import java.util.Map;

public class OrderCtrl {

    // 获得后台订单数据

    private static String getHisListByPatient = "ih-ms/ih/inquiryRec/getListByPatient";             // 订单记录（拿用户id来请求订单数据）

    /**
     * 根据patientId
     * @param pageIndex
     * @param pageSize
     * @param patientId
     * @param callback
     */

    public static void getHisListByPatient(String pageIndex, String pageSize, String patientId, BaseApiCallback callback) {
        Map<String, String> params = new HashMap<>();


        // orgCode comes from SConstant.getOrgCode() at call time; the page arguments and patientId
        // are put unconditionally, without validation.
        params.put("orgCode", SConstant.getOrgCode());
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("patientId", patientId);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getHisListByPatient, params, callback);
    }


}
