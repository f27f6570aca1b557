/*
 * Carries an order id with questionnaire details: a fill flag and two ints. The constructor takes
 * id, flag, count, then doNum, and stores id as orderId.
 */
package com.evlalor.unifiedplatform.event;

//手动结束问诊发送的消息
public class SendHomeEndRecEvent {
    public  String orderId;//问诊id
    public  boolean fillFileFlag;  //是否需要填写问卷
    public  int needFillCount;//需要填写问卷数量
    public  int doNum;//执行问卷的标识
    public  SendHomeEndRecEvent(String id,boolean fillFileFlag,int needFillCount,int doNum){
            this.fillFileFlag=fillFileFlag;
            this.orderId=id;
            this.needFillCount =needFillCount;
            this.doNum=doNum;
    }
}
