/*
 * Holds one record as ten strings: DATA, visitNo and eight fields whose names start with a capital
 * letter, each with a plain getter and setter. Nothing is checked or derived, so an unset field
 * reads back as null.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

public class QBCAllZhuYuanBean {

    private String DATA;

    public String getVisitNo() {
        return visitNo;
    }

    public void setVisitNo(String visitNo) {
        this.visitNo = visitNo;
    }

    private  String visitNo;


    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }

    /**
     * Each of these fields starts with an upper-case letter and its setter parameter with a
     * lower-case one. Because Java names are case-sensitive, the setters below can assign without
     * this.
     */
    private String Name;
    private String ZhuYuan_Id;
    private String ZhenDuang;
    private String FeiBie;
    private String Keshi;
    private String YiShen;
    private String ChuangHao;
    private String JiuZhengShiJIan;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        // If the parameter were renamed to Name, this line would assign the parameter to itself
        // and leave the field unchanged.
        Name = name;
    }

    public String getZhuYuan_Id() {
        return ZhuYuan_Id;
    }

    public void setZhuYuan_Id(String zhuYuan_Id) {
        ZhuYuan_Id = zhuYuan_Id;
    }

    public String getZhenDuang() {
        return ZhenDuang;
    }

    public void setZhenDuang(String zhenDuang) {
        ZhenDuang = zhenDuang;
    }

    public String getFeiBie() {
        return FeiBie;
    }

    public void setFeiBie(String feiBie) {
        FeiBie = feiBie;
    }

    public String getKeshi() {
        return Keshi;
    }

    public void setKeshi(String keshi) {
        Keshi = keshi;
    }

    public String getYiShen() {
        return YiShen;
    }

    public void setYiShen(String yiShen) {
        YiShen = yiShen;
    }

    public String getChuangHao() {
        return ChuangHao;
    }

    public void setChuangHao(String chuangHao) {
        ChuangHao = chuangHao;
    }

    public String getJiuZhengShiJIan() {
        return JiuZhengShiJIan;
    }

    public void setJiuZhengShiJIan(String jiuZhengShiJIan) {
        JiuZhengShiJIan = jiuZhengShiJIan;
    }
}
