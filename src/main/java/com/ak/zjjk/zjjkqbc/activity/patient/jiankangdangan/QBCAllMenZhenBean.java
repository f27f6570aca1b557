/*
 * Carries one record as plain strings: DATA, visitNo and six more fields, each behind a getter and
 * a setter. No accessor validates, converts or combines values. Every field reads back as null
 * until its setter runs, and a null passed in is stored and returned unchanged.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

public class QBCAllMenZhenBean {

    private String DATA;

    public String getVisitNo() {
        return visitNo;
    }

    public void setVisitNo(String visitNo) {
        this.visitNo = visitNo;
    }

    private String visitNo;


    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }
    /**
     * These six fields have no link to DATA or visitNo in this class; setting one never changes
     * another.
     */
    private String ID_1;
    private String name;
    private String keshi;
    private String yisheng;
    private String huanzheId;
    private String jinzhengshijian;

    public String getID_1() {
        return ID_1;
    }

    public void setID_1(String ID_1) {
        this.ID_1 = ID_1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeshi() {
        return keshi;
    }

    public void setKeshi(String keshi) {
        this.keshi = keshi;
    }

    public String getYisheng() {
        return yisheng;
    }

    public void setYisheng(String yisheng) {
        this.yisheng = yisheng;
    }

    public String getHuanzheId() {
        return huanzheId;
    }

    public void setHuanzheId(String huanzheId) {
        this.huanzheId = huanzheId;
    }

    public String getJinzhengshijian() {
        return jinzhengshijian;
    }

    public void setJinzhengshijian(String jinzhengshijian) {
        this.jinzhengshijian = jinzhengshijian;
    }
}
