/*
 * Holds one selected check or test entry: the item from the check list and, optionally, its body
 * part, department, specimen and ZX choice, plus count, self-pay flag, note, type and position.
 * QBCAddJianchaAdapter_srm reads it when drawing rows and needs getJCJC to be set.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBuWeiBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianCaKsBean;
import com.ak.zjjk.zjjkqbc.pop.QBCGetBiaBenBean;

public class QBCAddJianchaBean_srm {

    int Type;
    int position;

    String BeiZhu;



    /**
     * The adapter compares this with "0" for the off state; any other value, including null,
     * counts as on.
     */
    String  ZiFei;
    /**
     * The count is kept as text and placed straight into the row label after "x".
     */
    String  sl;

    public String getZiFei() {
        return ZiFei;
    }

    public void setZiFei(String ziFei) {
        ZiFei = ziFei;
    }

    public String getBeiZhu() { return BeiZhu; }

    public void setBeiZhu(String beiZhu) { BeiZhu = beiZhu; }

    public QBC_YQBean.ListBean getZX() { return ZX; }

    public void setZX(QBC_YQBean.ListBean ZX) { this.ZX = ZX; }

    /**
     * When null, the adapter hides the ZX section of the row.
     */
    QBC_YQBean.ListBean ZX;


    QBCGetBiaBenBean.ListBean JCBB;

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

    QBCJianChalistBean_srm.ListBean JCJC;

    /**
     * Shown in type-1 rows only when set with a non-empty part name.
     */
    QBCGetBuWeiBean.ListBean JCBW;

    QBCJianCaKsBean.ListBean JCKS;


    public QBCJianChalistBean_srm.ListBean getJCJC() {
        return JCJC;
    }

    public void setJCJC(QBCJianChalistBean_srm.ListBean JCJC) {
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
