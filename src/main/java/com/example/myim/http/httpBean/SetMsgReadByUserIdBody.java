/*
 * Carries a list of conversation ids plus user fields; the list starts null, not empty.
 */
package com.example.myim.http.httpBean;

import java.util.List;

public class SetMsgReadByUserIdBody {
    public String appCode;
    public String userId;
    public List<String> dialogueIdList;
    public String identityType;            //医生:ZJ-PUB-D               患者:ZJ-PUB-P
}
