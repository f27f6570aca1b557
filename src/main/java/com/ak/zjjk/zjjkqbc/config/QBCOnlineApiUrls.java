/*
 * Picks addresses for another deployment by app type, in the same way as QBCHwApiUrls but with
 * branches for QBC_HY and QBC_HSSZYYY as well, so those two get their own addresses here instead
 * of the default. h5Url and microservicesUrl test the types in the same order, and ubaUrl returns
 * one address regardless of type.
 */
package com.ak.zjjk.zjjkqbc.config;

/**
 * @Description: 正式地址
 */

public class QBCOnlineApiUrls implements QBCApiUrls {


    @Override
    public String h5Url() {

        // The first matching branch wins, and getappType() must return non-null because equals is
        // called on it.
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SET)) {
            return "https://dm.hospital-one.example/#";
        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_CFLZPT)) {
            return "https://dm.hospital-two.example/#";
        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_HY)) {
            // QBC_HY and QBC_HSSZYYY have branches only in this class among the URL providers
            // shown.
            return "https://dm.hospital-three.example/#";
        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_HSSZYYY)) {
            return "https://dm.hospital-four.example/#";
        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SEY) || QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SEYPT)) {
            // QBC_SEY and QBC_SEYPT resolve to one shared address.
            return "https://partner-dm.hospital-six.example/#";
        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_LQ)) {
            return "https://dm.hospital-five.example/#";
        }
        // Any type not matched above, including an unknown one, falls through to this default.
        return "https://dm.clinicplatform.example/#";
    }

    @Override
    public String microservicesUrl() {

        // Keeps h5Url's order, so each type's page and gateway addresses come from matching
        // branches; a new type must be added to both methods.
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SET)) {
            return "https://gw.hospital-one.example";
        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_CFLZPT)) {
            return "https://gw.hospital-two.example";
        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_HY)) {
            return "https://gw.hospital-three.example";
        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_HSSZYYY)) {
            return "https://gw.hospital-four.example";
        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SEY) || QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SEYPT)) {
            return "https://partner-gw.hospital-six.example";
        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_LQ)) {
            return "https://gw.hospital-five.example";
        }
        return "https://gw.clinicplatform.example";
    }

    @Override
    public String ubaUrl() {
        // Ignores the app type entirely.
        return "https://uba.clinicplatform.example";
    }
}
