/*
 * Builds an EnterpriseSealBaseInfo from the inherited resultMap with error fields, the enterprise
 * name as text and the seal list as stored, then calls clearData after every read.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.results.EnterpriseSealBaseInfo;
import cn.org.bjca.signet.component.core.interfaces.EnterpriseSealBaseInterface;

import java.util.List;

public class EnterpriseSealBaseFactory extends SignetResultFactory implements EnterpriseSealBaseInterface {

    private static EnterpriseSealBaseFactory instance = null;

    private EnterpriseSealBaseFactory(){}

    public synchronized static EnterpriseSealBaseFactory getInstance() {
        if (instance == null) {
            instance =  new EnterpriseSealBaseFactory();
        }
        return instance;
    }

    @Override
    public EnterpriseSealBaseInfo createEnterpriseSealBaseResult() {
        EnterpriseSealBaseInfo result = new EnterpriseSealBaseInfo();
        result.setErrCode(String.valueOf(resultMap.get("ERR_CODE")));
        result.setErrMsg(String.valueOf(resultMap.get("ERR_MSG")));
        result.setEnterpriseName(String.valueOf(resultMap.get("ENTERPRISE_NAME")));
        // Raw cast with no copying or conversion: the value must be a List or null, and its
        // elements are whatever the producer stored.
        result.setList((List)resultMap.get("ENTERPRISE_SEAL_LIST"));
        clearData();
        return result;
    }
}
