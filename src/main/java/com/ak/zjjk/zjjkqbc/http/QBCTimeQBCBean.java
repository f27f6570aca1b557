/*
 * Data holder of three public fields with no methods or logic.
 */
package com.ak.zjjk.zjjkqbc.http;

public class QBCTimeQBCBean {
    public String code;
    public Object message;
    public String timestamp;
}
