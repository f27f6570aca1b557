/*
 * Serves as the key type of the certificate map in GetCertResult.
 */
package cn.org.bjca.signet.component.core.enums;

/**
 * Which of a user's certificates an operation is about.
 */
public enum CertType {
    ALL_CERT, ALL_OFFLINE_CERT, RSA_SIGN_CERT, SM2_SIGN_CERT
}
