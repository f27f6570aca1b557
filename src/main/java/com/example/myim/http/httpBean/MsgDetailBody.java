/*
 * Holds one message id, null until a caller sets it.
 */
package com.example.myim.http.httpBean;

public class MsgDetailBody {
    public String messageId;
}
