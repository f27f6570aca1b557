/*
 * Exposes the inherited session calls under the api package, and the private constructor allows no
 * instances from outside.
 */
package cn.org.bjca.sdk.core.api;

/**
 * The session calls (see cn.org.bjca.sdk.core.sign.CertSession) as the SDK entry reaches them.
 */
public class CertSession extends cn.org.bjca.sdk.core.sign.CertSession {

    private CertSession() {
    }
}
