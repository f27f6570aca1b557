/*
 * A Gson target for the COS JSON config: app id, credentials, bucket, region and the secret and
 * normal path prefixes.
 */
package com.ak.zjjk.zjjkqbc.third.cos;

public class COSBean {

    public String AppId;
    public String SecretId;
    public String SecretKey;
    public String Bucket;
    public String SecretUrl;
    public String NormalUrl;
    public String Region;
    public String RemotePath;

}
