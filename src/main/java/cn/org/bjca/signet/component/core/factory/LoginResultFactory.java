/*
 * Builds a LoginResult from the inherited resultMap: error fields, user certificate and sign-data
 * job id as text, and the sign-data list as stored; clearData runs last.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.results.LoginResult;
import cn.org.bjca.signet.component.core.interfaces.LoginResultInterface;

import java.util.List;

public class LoginResultFactory extends SignetResultFactory implements LoginResultInterface {

    private static LoginResultFactory instance = null;

    private LoginResultFactory(){}

    public synchronized static LoginResultFactory getInstance() {
        if (instance == null) {
            instance =  new LoginResultFactory();
        }
        return instance;
    }

    @Override
    public LoginResult createLoginResult() {
        LoginResult result = new LoginResult();
        result.setErrCode(String.valueOf(resultMap.get("ERR_CODE")));
        result.setErrMsg(String.valueOf(resultMap.get("ERR_MSG")));
        result.setCert(String.valueOf(resultMap.get("USER_CERT")));
        // Raw List cast: the value must be a List or null, else ClassCastException; elements are
        // passed through unchanged.
        result.setSignDataInfos((List) resultMap.get("SIGN_DATA_LIST"));
        result.setSignDataJobId(String.valueOf(resultMap.get("SIGN_DATA_JOB_ID")));
        clearData();
        return result;
    }
}
