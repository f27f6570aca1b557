package cn.org.bjca.wsecx.soft.bean;

/**
 * One key container of the soft device: algorithm (1 and 3 RSA, 2 SM2), key use (1 exchange,
 * 2 signing), the private key encrypted under the user PIN, the public key and the imported
 * certificate.
 */
public class CertKey {
    private int certType;
    private int keyUse;
    private byte[] priKey;
    private byte[] pubKey;
    private byte[] cert;

    public int getCertType() {
        return certType;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public int getKeyUse() {
        return keyUse;
    }

    public void setKeyUse(int keyUse) {
        this.keyUse = keyUse;
    }

    public byte[] getPriKey() {
        return priKey;
    }

    public void setPriKey(byte[] priKey) {
        this.priKey = priKey;
    }

    public byte[] getPubKey() {
        return pubKey;
    }

    public void setPubKey(byte[] pubKey) {
        this.pubKey = pubKey;
    }

    public byte[] getCert() {
        return cert;
    }

    public void setCert(byte[] cert) {
        this.cert = cert;
    }
}
