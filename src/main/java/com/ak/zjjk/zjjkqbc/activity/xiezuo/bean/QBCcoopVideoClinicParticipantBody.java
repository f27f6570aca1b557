package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Body that reports a participant's state in a video clinic. id is the consultation order id.
 */
public class QBCcoopVideoClinicParticipantBody extends QBCBaseBody {
    public String id; // 会诊单ID
    public String status; // 状 态： 课程发布：INITIATED_NOT_STARTED: 进行中未开始（默认状态），INITIATED_STARTED：进行中已开始，CLOSED: 已关闭
    /**
     * The comment gives lastActiveTime the format yyyy-MM-dd HH:mm:ss; it is not checked here.
     */
    public String lastActiveTime; // 传yyyy-MM-dd HH:mm:ss
}
