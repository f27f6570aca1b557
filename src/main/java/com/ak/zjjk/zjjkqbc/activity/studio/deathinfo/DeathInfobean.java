/*
 * Gson target for one page of death-record results: paging counters plus the list of records whose
 * fields DeathinfoAdapter binds to rows.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.deathinfo;

import java.util.List;

public class DeathInfobean {

    /**
     * Total matching records across all pages; the activity divides it by page size to know when
     * to stop loading more.
     */
    public int count;
    public int number;
    public int pageEnd;
    public int page;
    public int size;
    public int pageStart;
    public List<ListBean> list;

    public static class ListBean {

        public String deathDate;
        public String patientName;
        public String idCardNo;
        public String age;
        public String _idCardNo;
        public String sex;
        public String archiveId;

        public String get_idCardNo() {
            return _idCardNo;
        }

        public void set_idCardNo(String __idCardNo) {
            this._idCardNo = __idCardNo;
        }
    }
}
