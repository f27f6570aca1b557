package com.example.myim.http.httpBean;

/**
 * The same page of a dialogue's messages as the httpBean_qbc bean, under the name the chat screen
 * imports.
 */
public class QBCGetMsgListByDialogueIdBean extends com.example.myim.http.httpBean_qbc.QBCGetMsgListByDialogueIdBean {
}
