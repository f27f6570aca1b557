/*
 * Mutable holder of a stamp value and its picture, both null until set.
 */
package cn.org.bjca.sdk.core.inner.bean;

/**
 * Stamp data of the old store.
 */
public class UserInnerBean {
    private String stampValue;
    private String stampPic;

    public String getStampValue() {
        return stampValue;
    }

    public void setStampValue(String stampValue) {
        this.stampValue = stampValue;
    }

    public String getStampPic() {
        return stampPic;
    }

    public void setStampPic(String stampPic) {
        this.stampPic = stampPic;
    }
}
