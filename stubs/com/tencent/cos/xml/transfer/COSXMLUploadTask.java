/*
 * Stand-in for the Tencent COS (cloud object storage) XML SDK, com.tencent.cos.xml, which talks
 * only to the vendor's cloud. Written from the calls this app makes. Uploads are stored by
 * CosXmlSimpleService under a local folder (see there).
 * COSXMLUploadTask: one upload, run on its own thread; the result goes to the listener on the
 * main thread, also when the listener is set after the upload has finished.
 */
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public class COSXMLUploadTask {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CosXmlSimpleService cosXmlService;
    private final CosXmlRequest request;
    private final String srcPath;

    private boolean finished;
    private boolean reported;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;
    private CosXmlResultListener listener;

    COSXMLUploadTask(CosXmlSimpleService cosXmlService, String bucket, String cosPath, String srcPath) {
        this.cosXmlService = cosXmlService;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    /**
     * Copies the whole file in one step and never reports progress, where the SDK's upload task
     * also reports progress to its own listener and can be paused, resumed or cancelled.
     */
    void start() {
        new Thread("cos-upload " + request.cosPath) {
            @Override
            public void run() {
                CosXmlResult uploaded = null;
                CosXmlClientException client = null;
                CosXmlServiceException service = null;
                try {
                    uploaded = new CosXmlResult(cosXmlService.putObject(request.bucket, request.cosPath, srcPath));
                } catch (CosXmlClientException e) {
                    client = e;
                } catch (CosXmlServiceException e) {
                    service = e;
                }
                synchronized (COSXMLUploadTask.this) {
                    result = uploaded;
                    clientException = client;
                    serviceException = service;
                    finished = true;
                }
                report();
            }
        }.start();
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            this.listener = listener;
        }
        report();
    }

    private void report() {
        final CosXmlResultListener target;
        synchronized (this) {
            if (!finished || listener == null || reported) {
                return;
            }
            reported = true;
            target = listener;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    target.onSuccess(request, result);
                } else {
                    target.onFail(request, clientException, serviceException);
                }
            }
        });
    }
}
