/*
 * Supplies the SSLContext for https connections: always the platform default, so server
 * certificates are checked against the system's trusted ones.
 */
package cn.org.bjca.sdk.core.utils.network;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

/**
 * SSL context for https requests to the signing server: the platform default, which checks the
 * server against the system's trusted certificates.
 */
public class SSLContextUtil {

    public static SSLContext getSLLContext() {
        try {
            return SSLContext.getDefault();
        } catch (NoSuchAlgorithmException e) {
            // A missing default context becomes an unchecked error, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
