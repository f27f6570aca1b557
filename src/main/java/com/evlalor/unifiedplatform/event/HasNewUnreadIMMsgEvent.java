/*
 * Bundles a visit number with a list of ConsultationModel messages; the list reference is stored
 * as passed, so later changes to it show through.
 */
package com.evlalor.unifiedplatform.event;

import com.evlalor.unifiedplatform.model.im.ConsultationModel;

import java.util.List;

//显示快捷对话消息
public class HasNewUnreadIMMsgEvent {
    public  String visitNo;
    public List<ConsultationModel> msgList;
    public  HasNewUnreadIMMsgEvent(String visitNo,List<ConsultationModel> msgList){
      this.visitNo=visitNo;
      this.msgList=msgList;
    }
}
