/*
 * Wraps a single deviceId string with the inherited error code and message, through a plain getter
 * and setter.
 */
package cn.org.bjca.signet.component.core.bean.results;

/**
 * Device id the core uses.
 */
public class GetDeviceIdResult extends SignetBaseResult {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
