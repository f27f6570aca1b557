/*
 * The presenter builds a fresh instance for each call, so fields it does not set stay null instead
 * of carrying over from an earlier request.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu;

import java.io.Serializable;

/**
 * Request body of the quick-reply calls (add, list, remove, modify); each call fills the fields it
 * needs.
 */
public class QBCQuickReplyBody implements Serializable {
    public String id;
    public String createBy;
    public String replyContent;
    public String sortNo;
}
