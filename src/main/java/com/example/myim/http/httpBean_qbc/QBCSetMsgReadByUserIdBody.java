/*
 * The id list starts null rather than empty, as does uid.
 */
package com.example.myim.http.httpBean_qbc;

import java.util.List;

public class QBCSetMsgReadByUserIdBody {
    public String uid;
    public List<String> dialogueIdList;
}
