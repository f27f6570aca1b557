/*
 * Extends QBCBaseBody with an archiveId and two lists, one of Bean entries and one of Strings;
 * both lists stay null until assigned.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.mb_body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

public class QBCBaoCungBody extends QBCBaseBody {

    public String archiveId;
    public List<Bean> healthHistoryList;
    public List<String> labelCodeList;

    /**
     * Each entry keeps its sort order and enabled flag as text, so ordering by sortNo needs
     * parsing to compare numerically.
     */
    public static class Bean {

        public String healthHistory;
        public String key;
        public String sortNo;
        public String enabledFlag;
        public String value;

    }
}
