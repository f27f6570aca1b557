/*
 * Typed view of the data part of a server reply, produced by NetBean.getDataBean through Gson.
 * Field names serve as the JSON keys, so renaming a field stops that key from being read.
 */
package cn.org.bjca.sdk.core.inner.bean;

import java.util.List;

/**
 * Data part of a signing server reply. Dates are "yyyy-MM-dd HH:mm:ss".
 */
public class DataBean {
    private String userId;
    private String userName;
    private String phoneNum;
    private String authCode;
    private String msspAppId;
    private String bussinessId;
    /**
     * Stays false when the reply omits it.
     */
    private boolean hasCert;
    private String nowDate;
    private String startDate;
    private String endDate;
    /**
     * Stays 0 when the reply omits it.
     */
    private int certUpdateTipDay;
    private String stampPic;
    private List<String> uniqueIds;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getMsspAppId() {
        return msspAppId;
    }

    public String getBussinessId() {
        return bussinessId;
    }

    public boolean isHasCert() {
        return hasCert;
    }

    public String getNowDate() {
        return nowDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getCertUpdateTipDay() {
        return certUpdateTipDay;
    }

    public String getStampPic() {
        return stampPic;
    }

    /**
     * Unlike the other fields, the stamp picture and the ids have setters, so the SDK can fill
     * them after parsing.
     */
    public void setStampPic(String stampPic) {
        this.stampPic = stampPic;
    }

    public void setUniqueIds(List<String> uniqueIds) {
        this.uniqueIds = uniqueIds;
    }
}
