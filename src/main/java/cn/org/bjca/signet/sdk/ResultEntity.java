/*
 * Carries one SDK result as a serialisable bean: status and message for every call, plus fields
 * that only some operations fill, such as signatures, certificates, user details and enterprise
 * data. Every accessor just reads or writes its field, with no checks or copies. Serialising the
 * bean requires every non-null field value to be serialisable, including the runtime list types
 * and EnterpriseResultInfo.
 */
package cn.org.bjca.signet.sdk;

import cn.org.bjca.signet.component.core.bean.params.EnterpriseResultInfo;
import cn.org.bjca.signet.component.core.enums.CertType;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Result broadcast by SignetSDKInstance2 (action "cn.org.bjca.signet").
 */
public class ResultEntity implements Serializable {
    /**
     * Every field is null until set; the class gives no defaults.
     */
    private String status;
    private String msg;
    /**
     * callBackType has no getter here, and neither do signData, signDatas, imgCode,
     * userIdCardNumber, userPhoneNumber or enterpriseSeal; their values are still written when the
     * object is serialised.
     */
    private String callBackType;
    private String msspID;
    private String signId;
    private String cert;
    private String signData;
    /**
     * Must hold a serialisable List implementation such as ArrayList for the entity to serialise;
     * SignDataReturnInfo itself is Serializable.
     */
    private List<SignDataReturnInfo> signDatas;
    private String imgCode;
    private String signatrue;
    private String signCert;
    private String text;
    private HashMap<String, String> infoMap;
    private HashMap<String, String> userListMap;
    /**
     * Keyed by the CertType enum. Enums serialise by name, so the receiver needs the same
     * constants.
     */
    private HashMap<CertType, String> userCertMap;
    private String deviceId;
    private String signImageSrc;
    private String pin;
    private String userName;
    private String userIdCardNumber;
    private String userPhoneNumber;
    private EnterpriseResultInfo enterPriseResultInfo;
    /**
     * Raw List: the element type is not fixed, and nothing checks what the setter receives.
     */
    private List enterpriseSeal;
    private String enterpriseName;
    private String enterpriseImage;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCallBackType(String callBackType) {
        this.callBackType = callBackType;
    }

    public String getMsspID() {
        return msspID;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public void setSignDatas(List<SignDataReturnInfo> signDatas) {
        this.signDatas = signDatas;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }

    public String getSignatrue() {
        return signatrue;
    }

    public void setSignatrue(String signatrue) {
        this.signatrue = signatrue;
    }

    public String getSignCert() {
        return signCert;
    }

    public void setSignCert(String signCert) {
        this.signCert = signCert;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public HashMap<String, String> getInfoMap() {
        return infoMap;
    }

    /**
     * Stores the given map itself, not a copy, so changes the caller makes afterwards show through
     * getInfoMap; the other map and list setters behave the same way.
     */
    public void setInfoMap(HashMap<String, String> infoMap) {
        this.infoMap = infoMap;
    }

    public HashMap<String, String> getUserListMap() {
        return userListMap;
    }

    public void setUserListMap(HashMap<String, String> userListMap) {
        this.userListMap = userListMap;
    }

    public HashMap<CertType, String> getUserCertMap() {
        return userCertMap;
    }

    public void setUserCertMap(HashMap<CertType, String> userCertMap) {
        this.userCertMap = userCertMap;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSignImageSrc() {
        return signImageSrc;
    }

    public void setSignImageSrc(String signImageSrc) {
        this.signImageSrc = signImageSrc;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserIdCardNumber(String userIdCardNumber) {
        this.userIdCardNumber = userIdCardNumber;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    public EnterpriseResultInfo getEnterPriseResultInfo() {
        return enterPriseResultInfo;
    }

    /**
     * EnterpriseResultInfo must itself be Serializable for a non-null value here to survive
     * serialisation.
     */
    public void setEnterPriseResultInfo(EnterpriseResultInfo enterPriseResultInfo) {
        this.enterPriseResultInfo = enterPriseResultInfo;
    }

    public void setEnterpriseSeal(List enterpriseSeal) {
        this.enterpriseSeal = enterpriseSeal;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEnterpriseImage() {
        return enterpriseImage;
    }

    public void setEnterpriseImage(String enterpriseImage) {
        this.enterpriseImage = enterpriseImage;
    }
}
