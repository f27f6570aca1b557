/*
 * Carries the msspID found by a find-back request, next to the inherited error code and message.
 */
package cn.org.bjca.signet.component.core.bean.results;

/**
 * User recovered by a find-back flow.
 */
public class FindBackUserResult extends SignetBaseResult {
    private String msspID;

    public String getMsspID() {
        return msspID;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }
}
