/*
 * Turns the inherited resultMap into a UserStateResult: error code and message are copied as text,
 * and the USER_STATE_CODE value, converted to text, is looked up in
 * SignetCoreApiConfig.servClientErrCodeMap to give the state code. clearData runs after all reads,
 * so it must stay last.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.results.UserStateResult;
import cn.org.bjca.signet.component.core.config.SignetCoreApiConfig;
import cn.org.bjca.signet.component.core.interfaces.CheckStateInterface;

public class CheckStateFactory extends SignetResultFactory implements CheckStateInterface {

    private static CheckStateFactory instance = null;

    private CheckStateFactory(){}

    /**
     * Lazy, synchronized creation of the one instance.
     */
    public synchronized static CheckStateFactory getInstance() {
        if (instance == null) {
            instance =  new CheckStateFactory();
        }
        return instance;
    }

    @Override
    public UserStateResult createStateResult() {
        UserStateResult result = new UserStateResult();
        result.setErrCode(String.valueOf(resultMap.get("ERR_CODE")));
        result.setErrMsg(String.valueOf(resultMap.get("ERR_MSG")));
        result.setUserStateCode(SignetCoreApiConfig.servClientErrCodeMap.get(String.valueOf(resultMap.get("USER_STATE_CODE"))));
        clearData();
        return result;
    }
}
