/*
 * Builds a RegisterResult from the inherited resultMap and calls clearData once all fields are
 * read.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.interfaces.RegResultInterface;

public class RegResultFactory extends SignetResultFactory implements RegResultInterface {

    private static RegResultFactory instance = null;

    private RegResultFactory(){}

    public synchronized static RegResultFactory getInstance() {
        if (instance == null) {
            instance =  new RegResultFactory();
        }
        return instance;
    }

    @Override
    public RegisterResult createRegResult() {
        RegisterResult result = new RegisterResult();
        result.setErrCode(String.valueOf(resultMap.get("ERR_CODE")));
        // A missing error message becomes the text "null".
        result.setErrMsg(String.valueOf(resultMap.get("ERR_MSG")));
        // User id, name and mobile are copied only when ERR_CODE equals the string 0x00000000;
        // otherwise they stay unset. ERR_CODE must be present, since equals is called on it.
        if(resultMap.get("ERR_CODE").equals("0x00000000")){
            result.setMsspID(String.valueOf(resultMap.get("USER_MSSPID")));
            result.setUserName(String.valueOf(resultMap.get("USER_NAME")));
            result.setUserMobile(String.valueOf(resultMap.get("USER_MOBILE")));
        }
        clearData();
        return result;
    }
}
