/*
 * Fixed addresses for a test deployment: each method returns one constant and never reads the app
 * type, so every app type shares them.
 */
package com.ak.zjjk.zjjkqbc.config;

/**
 * @Description: 测试地址
 */

public class QBCPreApiUrls implements QBCApiUrls {
    @Override
    public String h5Url() {
        return "https://test-disease-mobile.clinicplatform.example/#";
    }

    @Override
    public String microservicesUrl() {
        return "https://test-gw.clinicplatform.example";
    }

    @Override
    public String ubaUrl() {
        return "https://dev-uba.clinicplatform.example";
    }
}
