/*
 * Carries a single doctorSignImageUrl string, which can be read but not set through the bean.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

/**
 * 医生签名图片
 */
public class QBCISQianMingBean {
    private String doctorSignImageUrl;

    public String getDoctorSignImageUrl() {
        return doctorSignImageUrl;
    }
}
