/*
 * Adds a map of certificate fields to the base result. The map is stored and returned by
 * reference, and SignetToolApi.analyzeCert fills it.
 */
package cn.org.bjca.signet.component.core.bean.results;

import java.util.HashMap;

/**
 * Subject fields of an analysed certificate.
 */
public class AnalyzeCertResult extends SignetBaseResult {
    private HashMap<String, String> infoMap;

    public HashMap<String, String> getInfoMap() {
        return infoMap;
    }

    public void setInfoMap(HashMap<String, String> infoMap) {
        this.infoMap = infoMap;
    }
}
