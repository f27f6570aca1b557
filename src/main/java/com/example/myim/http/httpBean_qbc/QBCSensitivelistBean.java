/*
 * A response holder in which JSON parsing fills the outer list and each entry's words, and
 * ListBean exposes words through a getter only.
 */
package com.example.myim.http.httpBean_qbc;

import java.util.List;

/**
 * The sensitive word list: each entry carries one word to look for in outgoing text.
 */
public class QBCSensitivelistBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
