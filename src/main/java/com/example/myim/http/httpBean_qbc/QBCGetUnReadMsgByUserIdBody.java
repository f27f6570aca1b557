/*
 * Only offset has a default, "0"; uid stays null until it is set.
 */
package com.example.myim.http.httpBean_qbc;

public class QBCGetUnReadMsgByUserIdBody {
    public String uid;                      //查询用户id
    public String offset = "0";            //小于该消息顺序号
}
