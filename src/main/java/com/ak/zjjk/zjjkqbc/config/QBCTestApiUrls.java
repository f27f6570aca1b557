/*
 * Fixed addresses for a development deployment: none of the methods consults the app type, so each
 * returns the same address for every app.
 */
package com.ak.zjjk.zjjkqbc.config;

/**
 * @Description: 测试地址
 */

public class QBCTestApiUrls implements QBCApiUrls {


    @Override
    public String h5Url() {
        return "https://dev-disease-mobile.clinicplatform.example/#";
    }

    @Override
    public String microservicesUrl() {
        return "https://dev-gw.clinicplatform.example";
    }

    @Override
    public String ubaUrl() {
        return "https://dev-uba.clinicplatform.example";
    }
}
