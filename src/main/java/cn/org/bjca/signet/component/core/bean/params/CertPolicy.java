/*
 * Describes one certificate policy as a plain value object. Only id and algoPolicy have setters.
 * The other fields are read-only here and keep Java defaults until filled, so strings read null.
 */
package cn.org.bjca.signet.component.core.bean.params;

/**
 * One certificate policy: algorithm, how it is made, key length, use and PIN policy.
 */
public class CertPolicy {
    private String id;
    private String algoPolicy;
    private String certGenType;
    /**
     * A plain int, so a missing key length reads 0 and can't be told apart from an explicit 0.
     */
    private int keyLength;
    private String signType;
    private String usePINPolicy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlgoPolicy() {
        return algoPolicy;
    }

    public void setAlgoPolicy(String algoPolicy) {
        this.algoPolicy = algoPolicy;
    }

    public String getCertGenType() {
        return certGenType;
    }

    public int getKeyLength() {
        return keyLength;
    }

    public String getSignType() {
        return signType;
    }

    public String getUsePINPolicy() {
        return usePINPolicy;
    }
}
