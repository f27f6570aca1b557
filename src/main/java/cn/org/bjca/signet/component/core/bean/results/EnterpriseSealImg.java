/*
 * Carries one string for an enterprise seal image plus the inherited error code and message,
 * through a plain getter and setter.
 */
package cn.org.bjca.signet.component.core.bean.results;

/**
 * Image of an enterprise seal.
 */
public class EnterpriseSealImg extends SignetBaseResult {
    private String enterpriseImage;

    public String getEnterpriseImage() {
        return enterpriseImage;
    }

    public void setEnterpriseImage(String enterpriseImage) {
        this.enterpriseImage = enterpriseImage;
    }
}
