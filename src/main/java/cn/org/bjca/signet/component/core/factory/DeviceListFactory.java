/*
 * Builds a BindDeviceListResult from the inherited resultMap: error fields as text, the stored
 * device list as is, and a masked mobile number taken from the first device.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.params.DeviceInfo;
import cn.org.bjca.signet.component.core.bean.results.BindDeviceListResult;
import cn.org.bjca.signet.component.core.interfaces.GetDeviceListInterface;

import java.util.List;

public class DeviceListFactory extends SignetResultFactory implements GetDeviceListInterface{

    private static DeviceListFactory instance = null;

    private DeviceListFactory(){}

    public synchronized static DeviceListFactory getInstance() {
        if (instance == null) {
            instance =  new DeviceListFactory();
        }
        return instance;
    }

    @Override
    public BindDeviceListResult createDeviceListResult() {
        BindDeviceListResult result = new BindDeviceListResult();
        result.setErrCode(String.valueOf(resultMap.get("ERR_CODE")));
        result.setErrMsg(String.valueOf(resultMap.get("ERR_MSG")));
        // Unchecked cast: the value must be a List or null; null is stored and skips masking.
        List<DeviceInfo> list = (List<DeviceInfo>) resultMap.get("DEVICE_LIST");
        result.setList(list);
        // Keeps the first three and last four characters, e.g. 12345678901 becomes 123****8901;
        // the number needs at least four characters.
        if(list!= null && list.size() != 0){
            // 手机号中间四位打码
            result.setMobile(list.get(0).getMobile().substring(0,3) + "****" + list.get(0).getMobile().substring(list.get(0).getMobile().length() - 4));
        }
        clearData();
        return result;
    }
}
