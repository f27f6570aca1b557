/*
 * Stand-in for the Tencent COS (cloud object storage) XML SDK, com.tencent.cos.xml, which talks
 * only to the vendor's cloud. Written from the calls this app makes. Uploads are stored by
 * CosXmlSimpleService under a local folder (see there).
 * CosXmlServiceException: an upload the storage side failed to keep.
 */
package com.tencent.cos.xml.exception;

/**
 * Carries only a message and a cause, without the error code, request id and HTTP status code that
 * the SDK's service exception reports.
 */
public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }

    public CosXmlServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
