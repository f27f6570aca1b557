/*
 * A holder for one page, in which list is null rather than empty when the response has no list
 * field, so callers check it before iterating.
 */
package com.example.myim.http.httpBean_qbc;

import com.example.myim.bean.QBCMessageListBean;

import java.util.List;

/**
 * One page of a dialogue's messages.
 */
public class QBCGetMsgListByDialogueIdBean {
    private List<QBCMessageListBean> list;

    public List<QBCMessageListBean> getList() {
        return list;
    }

    public void setList(List<QBCMessageListBean> list) {
        this.list = list;
    }
}
