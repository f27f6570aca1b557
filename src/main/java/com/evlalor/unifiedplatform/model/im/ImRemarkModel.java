/*
 * Holds three independent Strings with plain accessors, all starting null. trans_lang_from keeps
 * its underscores in getTrans_lang_from, so JavaBeans tools name that property trans_lang_from.
 */
package com.evlalor.unifiedplatform.model.im;

public class ImRemarkModel {

    private String transContent;
    private String trans_lang_from;

    /**
     * myVoiceTransContent is separate from transContent, so setting one does not affect the other.
     */
    private String myVoiceTransContent;

    public String getTransContent() {
        return transContent;
    }

    public void setTransContent(String transContent) {
        this.transContent = transContent;
    }

    public String getTrans_lang_from() {
        return trans_lang_from;
    }

    public void setTrans_lang_from(String trans_lang_from) {
        this.trans_lang_from = trans_lang_from;
    }

    public String getMyVoiceTransContent() {
        return myVoiceTransContent;
    }

    public void setMyVoiceTransContent(String myVoiceTransContent) {
        this.myVoiceTransContent = myVoiceTransContent;
    }
}
