/*
 * Passed with DataType and SignType to the SignDataCallBack constructors for request codes 1042
 * and 1051.
 */
package cn.org.bjca.signet.component.core.enums;

/**
 * Signature algorithm of a signing job.
 */
public enum AlgoPolicy {
    SHA1withRSA, SHA256withRSA, SM3withSM2
}
