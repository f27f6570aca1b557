/*
 * Request body for the record-info call, carrying a consultation id and number.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

public class QBCBinLiBody {
    public String id;
    public String consultNo;
}
