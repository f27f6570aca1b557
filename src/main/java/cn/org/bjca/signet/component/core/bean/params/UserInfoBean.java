/*
 * Holds a user's name, ID number and type, and front and back ID pictures. Only name can be read
 * back, and the other four fields are write-only here. The pictures are plain strings, so any
 * image must already be text.
 */
package cn.org.bjca.signet.component.core.bean.params;

/**
 * Identity of a user registering with ID card details.
 */
public class UserInfoBean {
    private String name;
    private String idCard;
    private String idCardType;
    private String idCardPositivePicture;
    private String idCardNegtivePicture;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public void setIdCardPositivePicture(String idCardPositivePicture) {
        this.idCardPositivePicture = idCardPositivePicture;
    }

    public void setIdCardNegtivePicture(String idCardNegtivePicture) {
        this.idCardNegtivePicture = idCardNegtivePicture;
    }
}
