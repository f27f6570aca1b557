/*
 * Copies the holder's name, phone number and validity dates out of a DataBean. It is Serializable
 * so CertActivity can receive it as the "certBean" Intent extra.
 */
package cn.org.bjca.sdk.core.inner.bean;

import java.io.Serializable;

/**
 * What the certificate screen shows, taken from the server's certificate details.
 */
public class CertBean implements Serializable {
    private String userName;
    private String phoneNum;
    private String startDate;
    private String endDate;

    /**
     * dataBean must not be null. The values are copied once, so later changes to the DataBean are
     * not seen here.
     */
    public CertBean(DataBean dataBean) {
        this.userName = dataBean.getUserName();
        this.phoneNum = dataBean.getPhoneNum();
        this.startDate = dataBean.getStartDate();
        this.endDate = dataBean.getEndDate();
    }

    public String getUserName() {
        return userName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
