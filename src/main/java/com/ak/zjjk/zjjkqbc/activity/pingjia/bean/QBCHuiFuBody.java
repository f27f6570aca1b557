package com.ak.zjjk.zjjkqbc.activity.pingjia.bean;

/**
 * Request body for a doctor's reply to an evaluation.
 */
public class QBCHuiFuBody {
//    id	String	评价id
//    consultId	String	咨询id
//    doctorReply	String	回复内容

    public String consultId;
    public String doctorReply;
    public String id;
}
