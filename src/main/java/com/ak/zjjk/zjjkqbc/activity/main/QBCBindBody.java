/*
 * Holds a single qrcode string field.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

public class QBCBindBody {
    public String qrcode;
}
