/*
 * Given to SignDataCallBack alongside AlgoPolicy and SignType, and read back through getDataType.
 */
package cn.org.bjca.signet.component.core.enums;

/**
 * Whether the data to sign is the clear data or its hash.
 */
public enum DataType {
    CLEAR_DATA, HASH_DATA
}
