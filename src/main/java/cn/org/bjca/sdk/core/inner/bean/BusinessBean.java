package cn.org.bjca.sdk.core.inner.bean;

public class BusinessBean {
    private String stampType;

    public String getStampType() {
        return stampType;
    }

    public void setStampType(String stampType) {
        this.stampType = stampType;
    }
}
