/*
 * Contract for one deployment's H5, microservices and uba base addresses.
 */
package com.ak.zjjk.zjjkqbc.config;

/**
 * @Description: 域名类
 */

public interface QBCApiUrls {
    String h5Url();

    String microservicesUrl();

    String ubaUrl();
}
