/*
 * A single-value enum; DOCTOR is the only kind initCertEnvType can receive.
 */
package cn.org.bjca.sdk.core.inner.values;

/**
 * Kind of service the certificate belongs to.
 */
public enum CertEnvType {
    DOCTOR
}
