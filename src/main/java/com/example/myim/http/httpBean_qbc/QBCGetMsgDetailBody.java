/*
 * Holds one message id, null until a caller assigns it.
 */
package com.example.myim.http.httpBean_qbc;

public class QBCGetMsgDetailBody {
    public String messageId;
}
