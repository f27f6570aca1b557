/*
 * Wraps a single user id, msspID, with a getter and setter and no validation.
 */
package cn.org.bjca.signet.component.core.bean.params;

/**
 * Reference to a core user.
 */
public class ParamUserRef {
    private String msspID;

    public String getMsspID() {
        return msspID;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }
}
