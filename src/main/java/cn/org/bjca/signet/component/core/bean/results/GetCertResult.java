/*
 * Returns certificates as strings keyed by CertType, so each certificate kind maps to at most one
 * entry; the map is stored and returned by reference.
 */
package cn.org.bjca.signet.component.core.bean.results;

import cn.org.bjca.signet.component.core.enums.CertType;
import java.util.HashMap;

/**
 * Certificates of a user by kind.
 */
public class GetCertResult extends SignetBaseResult {
    private HashMap<CertType, String> userCertMap;

    public HashMap<CertType, String> getUserCertMap() {
        return userCertMap;
    }

    public void setUserCertMap(HashMap<CertType, String> userCertMap) {
        this.userCertMap = userCertMap;
    }
}
