/*
 * Wraps the list of certificate policies. The getter returns the held list itself, which stays
 * null until something fills it.
 */
package cn.org.bjca.signet.component.core.bean.params;

import java.util.List;

/**
 * Certificate policies of the app.
 */
public class AppPolicy {
    private List<CertPolicy> certPolicys;

    public List<CertPolicy> getCertPolicys() {
        return certPolicys;
    }
}
