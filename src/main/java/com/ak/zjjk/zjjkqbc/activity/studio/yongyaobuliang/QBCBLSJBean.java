/*
 * Holds one form choice; the constructor sets the three texts and leaves ischeck false, so no
 * choice starts chosen.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

import java.io.Serializable;

/**
 * One choice of an adverse-event form question: the question's dictionary name, the code and the shown
 * value; ischeck marks the chosen one.
 */
public class QBCBLSJBean implements Serializable {
    public String dictName;
    public String dictCode;
    public String dictValue;
    /**
     * Public with no accessor, so code sets it directly when the choice changes.
     */
    public boolean ischeck;

    public QBCBLSJBean(String dictName, String dictCode, String dictValue) {
        this.dictName = dictName;
        this.dictCode = dictCode;
        this.dictValue = dictValue;
    }

    public String getDictCode() {
        return dictCode;
    }

    public String getDictValue() {
        return dictValue;
    }
}
