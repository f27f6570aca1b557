/*
 * Of the four fields only offset has a default, the string "0", so the other three stay null until
 * assigned.
 */
package com.example.myim.http.httpBean;

public class GetUnReadMsgByUserIdBody {
    public String userId;                      //查询用户id
    public String appCode;                  //租户编码
    public String offset = "0";            //小于该消息顺序号
    public String identityType;            //医生:ZJ-PUB-D               患者:ZJ-PUB-P
}
