/*
 * Builds a FindBackUserResult from the inherited resultMap and calls clearData after reading.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.results.FindBackUserResult;
import cn.org.bjca.signet.component.core.interfaces.FindBackUserResultInterface;

public class FindBackUserFactory extends SignetResultFactory implements FindBackUserResultInterface {

    private static FindBackUserFactory instance = null;

    private FindBackUserFactory(){}

    /**
     * Synchronized lazy creation, so concurrent first calls still yield one instance.
     */
    public synchronized static FindBackUserFactory getInstance() {
        if (instance == null) {
            instance =  new FindBackUserFactory();
        }
        return instance;
    }

    @Override
    public FindBackUserResult createFindBackUserResult() {
        FindBackUserResult result = new FindBackUserResult();
        result.setErrCode(String.valueOf(resultMap.get("ERR_CODE")));
        result.setErrMsg(String.valueOf(resultMap.get("ERR_MSG")));
        // USER_MSSPID is copied only when ERR_CODE is exactly the string 0x00000000; otherwise
        // that field stays unset. ERR_CODE must be present, since equals is called on it.
        if(resultMap.get("ERR_CODE").equals("0x00000000")){
            result.setMsspID(String.valueOf(resultMap.get("USER_MSSPID")));
        }
        clearData();
        return result;
    }
}
