/*
 * Serves both dictionary results and hand-built option rows, so a picker can show a list of these
 * and mark the chosen one. Because it is Serializable, a list of entries, including their chosen
 * flags, can be passed whole.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import java.io.Serializable;

/**
 * One dictionary entry (code and display value) as the dictionary lists return it. Pickers also use it for
 * fixed option rows; isok marks the row chosen in a list and extend carries a free-text addition.
 */
public class QBCCancel_listBean implements Serializable {
    private String dictCode;
    private String dictValue;
    /**
     * Free text kept next to the entry; it is null unless set and is not tied to dictCode.
     */
    private String extend;
    /** special-disease code of the entry */
    private String opspDiseCode;
    /** special-disease name of the entry */
    private String opspDiseName;
    /**
     * False by default, so every entry starts unchosen; single choice among rows is not enforced
     * here.
     */
    private boolean isok;

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    /**
     * Both special-disease values have getters but no setters, so callers can only read them.
     */
    public String getOpspDiseCode() {
        return opspDiseCode;
    }

    public String getOpspDiseName() {
        return opspDiseName;
    }

    public boolean isIsok() {
        return isok;
    }

    public void setIsok(boolean isok) {
        this.isok = isok;
    }
}
