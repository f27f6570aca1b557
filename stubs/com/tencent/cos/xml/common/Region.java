/*
 * Stand-in for the Tencent COS (cloud object storage) XML SDK, com.tencent.cos.xml, which talks
 * only to the vendor's cloud. Written from the calls this app makes. Uploads are stored by
 * CosXmlSimpleService under a local folder (see there).
 * Region: the storage regions the app names.
 */
package com.tencent.cos.xml.common;

/**
 * Only one region is defined, where the SDK's Region lists many.
 */
public enum Region {
    AP_Beijing("ap-beijing");

    private final String region;

    Region(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }
}
