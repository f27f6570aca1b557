/*
 * Stand-in for the Tencent COS (cloud object storage) XML SDK, com.tencent.cos.xml, which talks
 * only to the vendor's cloud. Written from the calls this app makes. Uploads are stored by
 * CosXmlSimpleService under a local folder (see there).
 * CosXmlServiceConfig: the scheme of the storage service (the app id, region and debug switch are
 * taken and not used: the files are stored on this machine).
 */
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        this.https = builder.https;
    }

    public boolean isHttps() {
        return https;
    }

    public static class Builder {
        private boolean https = true;

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setAppidAndRegion(String appid, String region) {
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
