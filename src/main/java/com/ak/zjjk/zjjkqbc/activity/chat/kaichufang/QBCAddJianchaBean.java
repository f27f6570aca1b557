/*
 * Holds one chosen item: the item itself, its body part or specimen, its department, a list
 * position, a kind flag and a quantity. QBCAddJianchaAdapter always reads the item, the department
 * and the quantity. It reads the body part when its own type is 1 and the specimen otherwise.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.pop.QBCGetBiaBenBean;

public class QBCAddJianchaBean {
    QBCJianChalistBean.ListBean JCJC;
    QBCGetBuWeiBean.ListBean JCBW;
    QBCGetBiaBenBean.ListBean JCBB;
    QBCJianCaKsBean.ListBean JCKS;
    int position;
    /**
     * This flag is separate from the adapter's constructor type, which is what actually picks the
     * row layout.
     */
    int Type;//2标本 1部位
    /**
     * The quantity is kept as text and joined as-is into the adapter's "x" label, with no parsing
     * or range check.
     */
    String sl;
    public QBCGetBiaBenBean.ListBean getJCBB() {
        return JCBB;
    }

    public void setJCBB(QBCGetBiaBenBean.ListBean JCBB) {
        this.JCBB = JCBB;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public QBCJianChalistBean.ListBean getJCJC() {
        return JCJC;
    }

    public void setJCJC(QBCJianChalistBean.ListBean JCJC) {
        this.JCJC = JCJC;
    }

    public QBCGetBuWeiBean.ListBean getJCBW() {
        return JCBW;
    }

    public void setJCBW(QBCGetBuWeiBean.ListBean JCBW) {
        this.JCBW = JCBW;
    }

    public QBCJianCaKsBean.ListBean getJCKS() {
        return JCKS;
    }

    public void setJCKS(QBCJianCaKsBean.ListBean JCKS) {
        this.JCKS = JCKS;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }
}
