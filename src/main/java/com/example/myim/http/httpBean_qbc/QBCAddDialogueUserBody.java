/*
 * Pairs a user id with a conversation id; both start null.
 */
package com.example.myim.http.httpBean_qbc;

public class QBCAddDialogueUserBody {
    public String uid;                    //用户
    public String dialogueId;                    //会话id
}
