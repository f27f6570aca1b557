/*
 * Carries the answer to a bound-device query: the inherited error code and message, a list of
 * DeviceInfo entries and a mobile number, each filled through a setter and read back through its
 * getter.
 */
package cn.org.bjca.signet.component.core.bean.results;

import cn.org.bjca.signet.component.core.bean.params.DeviceInfo;
import java.util.List;

/**
 * Devices bound to the user, with the masked mobile number.
 */
public class BindDeviceListResult extends SignetBaseResult {
    /**
     * Null until setList runs; the given reference is kept as is, so later edits to that list show
     * through getList.
     */
    private List<DeviceInfo> list;
    private String mobile;

    public List<DeviceInfo> getList() {
        return list;
    }

    public void setList(List<DeviceInfo> list) {
        this.list = list;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
