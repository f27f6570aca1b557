/*
 * Request body adding a dialogue id and an id to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetdialogueBody extends QBCBaseBody {

    public String dialogueId;

    public String id;


}
