/*
 * Mutable row model whose public fields are read and written directly. The second constructor
 * chains to the first and then attaches a preselected dictionary entry; otherwise contentBean
 * stays null.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import java.io.Serializable;

/**
 * One row of the Chinese-medicine usage form: title, shown value, required marker, row layout
 * (uiType 0 text with arrow, 1 input) and the dictionary name it is picked from; contentBean holds the
 * chosen dictionary entry.
 */
public class QBCZhongyao_YFYLBean implements Serializable {
    public String title;
    public String content;
    /**
     * Only a flag; nothing in this class enforces it.
     */
    public boolean ismast;
    /**
     * Only 0 and 1 are described above, and no other value is rejected here.
     */
    public int uiType;
    public String dictName;
    public QBCCancel_listBean contentBean;

    public QBCZhongyao_YFYLBean(String title, String content, boolean ismast, int uiType, String dictName) {
        this.title = title;
        this.content = content;
        this.ismast = ismast;
        this.uiType = uiType;
        this.dictName = dictName;
    }

    /**
     * contentBean is stored independently of content. Keeping the shown text and the chosen entry
     * in step is left to whichever code updates the row.
     */
    public QBCZhongyao_YFYLBean(String title, String content, boolean ismast, int uiType, String dictName, QBCCancel_listBean contentBean) {
        this(title, content, ismast, uiType, dictName);
        this.contentBean = contentBean;
    }
}
