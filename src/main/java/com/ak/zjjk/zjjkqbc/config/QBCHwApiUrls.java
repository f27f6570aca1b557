/*
 * Picks base addresses for one deployment by app type: h5Url and microservicesUrl each test
 * QBCAppConfig.getappType() against the same constants in the same order, returning the first
 * match or a shared default, while ubaUrl ignores the type.
 */
package com.ak.zjjk.zjjkqbc.config;

/**
 * @Description: 华为云正式地址
 */

public class QBCHwApiUrls implements QBCApiUrls {

    @Override
    public String h5Url() {

        // Branches run top to bottom and the first equal type wins; getappType() must not return
        // null, since equals is called on its result. Types not listed, such as QBC_HY, get the
        // default.
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SET)) {
            return "https://hw-dm.hospital-one.example/#";
        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_CFLZPT)) {
            return "https://hw-dm.hospital-two.example/#";
        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SEY) || QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SEYPT)) {
            return "https://hw-partner-dm.clinicplatform.example/#";
        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_LQ)) {
            return "https://hw-dm.hospital-five.example/#";
        }
        return "https://hw-dm.clinicplatform.example/#";
    }

    @Override
    public String microservicesUrl() {

        // Same type order as h5Url, so a type's page and gateway addresses come from matching
        // branches; a new type needs adding to both methods.
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SET)) {
            return "https://hw-gw.hospital-one.example";
        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_CFLZPT)) {
            return "https://hw-gw.hospital-two.example";
        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SEY) || QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SEYPT)) {
            return "https://hw-partner-gw.clinicplatform.example";
        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_LQ)) {
            return "https://hw-gw.hospital-five.example";
        }
        return "https://hw-gw.clinicplatform.example";
    }

    @Override
    public String ubaUrl() {
        // One address for every app type.
        return "https://dev-uba.clinicplatform.example";
    }
}
