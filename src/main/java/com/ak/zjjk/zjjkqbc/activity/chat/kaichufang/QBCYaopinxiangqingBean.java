/*
 * One chosen drug line, holding the catalogue drug with its quantity, dose, dose unit, frequency,
 * usage and days. Quantity, dose and days are stored as strings. QBCTianjiayaopin_xiangqingAdapter
 * reads every field to build a row: the drug bean gives the name and pack unit, and the other
 * fields form the usage text, day count and quantity.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.pop.QBCFrequenyBean;
import com.ak.zjjk.zjjkqbc.pop.QBCUsageBean;

import java.io.Serializable;

public class QBCYaopinxiangqingBean extends QBCBaseBody implements Serializable {

    /**
     * The drug adapter calls getPhysicName and getPackUnitName on this field without a null check,
     * so it must be set before the bean is bound.
     */
    private QBCPhysiclistBean.ListBean myaopindata;

    private String physicCounts;//实际开药数量
    /**
     * Dose and dose unit are joined with no separator when displayed, so "1" and "片" show as "1片".
     */
    private String physicCijiliang;
    private String physicCijiliangdanwei;
    private QBCFrequenyBean.ListBean physicFrequeny;
    private QBCUsageBean.ListBean physicUsage;
    /**
     * The adapter parses this value as an integer, treats text that is not a number as 0, and
     * colours 7 or more red.
     */
    private String physicDays;//用药天数

    public QBCPhysiclistBean.ListBean getMyaopindata() {
        return myaopindata;
    }

    public void setMyaopindata(QBCPhysiclistBean.ListBean myaopindata) {
        this.myaopindata = myaopindata;
    }

    public String getPhysicCijiliang() {
        return physicCijiliang;
    }

    public void setPhysicCijiliang(String physicCijiliang) {
        this.physicCijiliang = physicCijiliang;
    }

    public String getPhysicCijiliangdanwei() {
        return physicCijiliangdanwei;
    }

    public void setPhysicCijiliangdanwei(String physicCijiliangdanwei) {
        this.physicCijiliangdanwei = physicCijiliangdanwei;
    }

    public QBCFrequenyBean.ListBean getPhysicFrequeny() {
        return physicFrequeny;
    }

    public void setPhysicFrequeny(QBCFrequenyBean.ListBean physicFrequeny) {
        this.physicFrequeny = physicFrequeny;
    }

    public QBCUsageBean.ListBean getPhysicUsage() {
        return physicUsage;
    }

    public void setPhysicUsage(QBCUsageBean.ListBean physicUsage) {
        this.physicUsage = physicUsage;
    }

    public String getPhysicDays() {
        return physicDays;
    }

    public void setPhysicDays(String physicDays) {
        this.physicDays = physicDays;
    }

    public String getPhysicCounts() {
        return physicCounts;
    }

    public void setPhysicCounts(String physicCounts) {
        this.physicCounts = physicCounts;
    }
}
