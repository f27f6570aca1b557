/*
 * Carries the chosen reply template's text as a single String field, set by the constructor.
 */
package com.evlalor.unifiedplatform.event;

//从回复模版列表中选择回复内容
public class IMChooseReplyTemplateMsgEvent {

   public String chooseReplyTemplateContent;
    public IMChooseReplyTemplateMsgEvent(String chooseReplyTemplateContent){
        this.chooseReplyTemplateContent=chooseReplyTemplateContent;
    }
}
