/*
 * Stand-in for the Tencent COS (cloud object storage) XML SDK, com.tencent.cos.xml, which talks
 * only to the vendor's cloud. Written from the calls this app makes. Uploads are stored by
 * CosXmlSimpleService under a local folder (see there).
 * CosXmlSimpleService: keeps each uploaded object as a file <dir>/<bucket>/<cosPath>, where <dir>
 * is the system property "cos.stub.dir" (default <java.io.tmpdir>/cos-stub), and answers its URL:
 * http(s)://<host>/<bucket>/<cosPath> when the system property "cos.stub.host" names the host
 * that serves that folder (the stand-in backend), else the stored file's file: URL. Fetching the
 * URL back is the download.
 */
package com.tencent.cos.xml;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CosXmlSimpleService {
    public static final String STORE_DIR_PROPERTY = "cos.stub.dir";
    public static final String HOST_PROPERTY = "cos.stub.host";

    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    /**
     * The credential provider is kept but never asked for credentials, and the context is ignored;
     * the SDK signs each request with the provider's credentials.
     */
    public CosXmlSimpleService(Context context, CosXmlServiceConfig config,
                               QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** Stores the file srcPath as object cosPath of bucket and answers its URL. */
    public String putObject(String bucket, String cosPath, String srcPath)
            throws CosXmlClientException, CosXmlServiceException {
        File src = srcPath == null ? null : new File(srcPath);
        if (src == null || !src.isFile()) {
            throw new CosXmlClientException("source file not found: " + srcPath);
        }
        if (TextUtils.isEmpty(bucket) || TextUtils.isEmpty(cosPath)) {
            throw new CosXmlClientException("bucket and cosPath must not be empty");
        }
        String key = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        File dest = new File(new File(storeDir(), bucket), key);
        try {
            File parent = dest.getParentFile();
            if (!parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            copy(src, dest);
        } catch (IOException e) {
            throw new CosXmlServiceException("cannot store " + bucket + "/" + key + ": " + e.getMessage(), e);
        }
        String host = System.getProperty(HOST_PROPERTY);
        if (TextUtils.isEmpty(host)) {
            return dest.toURI().toString();
        }
        boolean https = config == null || config.isHttps();
        return (https ? "https" : "http") + "://" + host + "/" + bucket + "/" + key;
    }

    private static File storeDir() {
        String dir = System.getProperty(STORE_DIR_PROPERTY);
        if (TextUtils.isEmpty(dir)) {
            dir = new File(System.getProperty("java.io.tmpdir"), "cos-stub").getPath();
        }
        return new File(dir);
    }

    private static void copy(File src, File dest) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
