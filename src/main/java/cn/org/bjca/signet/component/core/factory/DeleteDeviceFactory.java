/*
 * Builds a SignetBaseResult carrying only the error code and message from the inherited resultMap,
 * then calls clearData; reads must come before that call.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.component.core.interfaces.DeleteDeviceResultInterface;

public class DeleteDeviceFactory extends SignetResultFactory implements DeleteDeviceResultInterface{

    private static DeleteDeviceFactory instance = null;

    private DeleteDeviceFactory(){}

    public synchronized static DeleteDeviceFactory getInstance() {
        if (instance == null) {
            instance =  new DeleteDeviceFactory();
        }
        return instance;
    }


    @Override
    public SignetBaseResult createDeleteDevice() {
        SignetBaseResult result = new SignetBaseResult();
        // String.valueOf turns a missing entry into the text "null" rather than a null value.
        result.setErrCode(String.valueOf(resultMap.get("ERR_CODE")));
        result.setErrMsg(String.valueOf(resultMap.get("ERR_MSG")));
        clearData();
        return result;
    }
}
