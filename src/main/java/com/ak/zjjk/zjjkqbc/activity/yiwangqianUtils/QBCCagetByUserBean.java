/*
 * Holds the certificate lookup response, which the QBCNewYwqUtils lookups deserialize with Gson.
 * Those lookups read three fields: certSubjectId decides whether a certificate exists,
 * signNoSecret sets the shared password-free flag, and sealInfo decides whether a seal is
 * configured. QBCCAmimaActivity parses the same JSON again to read certSubjectId. The remaining
 * certificate fields have plain getters and setters only.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCagetByUserBean extends QBCBaseBody {


    /**
     * Only the exact value "1" means password-free signing; anything else, including null, turns
     * the shared flag off.
     */
    private String signNoSecret;
    /**
     * Typed as Object so that Gson accepts any JSON shape here. Only its toString text is tested,
     * and null, blank text or a pair of double quotes all mean no seal.
     */
    private Object sealInfo;

    public String getSignNoSecret() {
        return signNoSecret;
    }

    public void setSignNoSecret(String signNoSecret) {
        this.signNoSecret = signNoSecret;
    }

    public Object getSealInfo() {
        return sealInfo;
    }

    public void setSealInfo(Object sealInfo) {
        this.sealInfo = sealInfo;
    }

    /**
     * Starts as "", so a bean made by its constructor holds an empty id rather than null; the
     * lookups treat either one as blank.
     */
    private String certSubjectId = "";
    private String encryptCertBase64;
    private String encryptCertSn;
    private String notAfter;
    private String notBefore;
    private String pfxBase64;
    private String pfxPassword;
    private String signCertBase64;
    private String signCertSn;

    public String getCertSubjectId() {
        return certSubjectId;
    }

    public void setCertSubjectId(String certSubjectId) {
        this.certSubjectId = certSubjectId;
    }

    public String getEncryptCertBase64() {
        return encryptCertBase64;
    }

    public void setEncryptCertBase64(String encryptCertBase64) {
        this.encryptCertBase64 = encryptCertBase64;
    }

    public String getEncryptCertSn() {
        return encryptCertSn;
    }

    public void setEncryptCertSn(String encryptCertSn) {
        this.encryptCertSn = encryptCertSn;
    }

    public String getNotAfter() {
        return notAfter;
    }

    public void setNotAfter(String notAfter) {
        this.notAfter = notAfter;
    }

    public String getNotBefore() {
        return notBefore;
    }

    public void setNotBefore(String notBefore) {
        this.notBefore = notBefore;
    }

    public String getPfxBase64() {
        return pfxBase64;
    }

    public void setPfxBase64(String pfxBase64) {
        this.pfxBase64 = pfxBase64;
    }

    public String getPfxPassword() {
        return pfxPassword;
    }

    public void setPfxPassword(String pfxPassword) {
        this.pfxPassword = pfxPassword;
    }

    public String getSignCertBase64() {
        return signCertBase64;
    }

    public void setSignCertBase64(String signCertBase64) {
        this.signCertBase64 = signCertBase64;
    }

    public String getSignCertSn() {
        return signCertSn;
    }

    public void setSignCertSn(String signCertSn) {
        this.signCertSn = signCertSn;
    }
}
