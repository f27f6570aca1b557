/*
 * Pairs one QBCMBJWSBean.DISEASEBean with a String; the two are set and read independently,
 * neither is checked, and either may be null.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean;

public class QBCJwsAdapterBean {
    private QBCMBJWSBean.DISEASEBean diseaseBean;
    private String Data;

    public QBCMBJWSBean.DISEASEBean getDiseaseBean() {
        return diseaseBean;
    }

    public void setDiseaseBean(QBCMBJWSBean.DISEASEBean diseaseBean) {
        this.diseaseBean = diseaseBean;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
