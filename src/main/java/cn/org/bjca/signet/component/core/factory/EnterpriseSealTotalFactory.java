/*
 * Builds an EnterpriseSealTotalInfo from the inherited resultMap, copying the error code and
 * message as text and the ENTERPRISE_SEAL_TOTAL object as stored, then calls clearData.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.params.EnterpriseResultInfo;
import cn.org.bjca.signet.component.core.bean.results.EnterpriseSealTotalInfo;
import cn.org.bjca.signet.component.core.interfaces.EnterpriseSealTotalInterface;

public class EnterpriseSealTotalFactory extends SignetResultFactory implements EnterpriseSealTotalInterface{

    private static EnterpriseSealTotalFactory instance = null;

    private EnterpriseSealTotalFactory(){}

    public synchronized static EnterpriseSealTotalFactory getInstance() {
        if (instance == null) {
            instance =  new EnterpriseSealTotalFactory();
        }
        return instance;
    }

    @Override
    public EnterpriseSealTotalInfo createEnterpriseTotalInfo() {
        EnterpriseSealTotalInfo result = new EnterpriseSealTotalInfo();
        result.setErrCode(String.valueOf(resultMap.get("ERR_CODE")));
        result.setErrMsg(String.valueOf(resultMap.get("ERR_MSG")));
        // Direct cast, not String.valueOf: the value must be an EnterpriseResultInfo or null,
        // otherwise ClassCastException is thrown before clearData runs.
        result.setEnterPriseResultInfo((EnterpriseResultInfo)resultMap.get("ENTERPRISE_SEAL_TOTAL"));
        clearData();
        return result;
    }
}
