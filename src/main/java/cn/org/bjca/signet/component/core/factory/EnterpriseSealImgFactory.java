/*
 * Builds an EnterpriseSealImg from the inherited resultMap: error code, message and the
 * ENTERPRISE_SEAL_IMAGE value, all converted to text, then calls clearData once everything is
 * read.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.results.EnterpriseSealImg;
import cn.org.bjca.signet.component.core.interfaces.EnterPriseSealImgInterface;

public class EnterpriseSealImgFactory extends SignetResultFactory implements EnterPriseSealImgInterface{

    private static EnterpriseSealImgFactory instance = null;

    private EnterpriseSealImgFactory(){}

    public synchronized static EnterpriseSealImgFactory getInstance() {
        if (instance == null) {
            instance =  new EnterpriseSealImgFactory();
        }
        return instance;
    }

    @Override
    public EnterpriseSealImg createEnterpriseSealImgResult() {
        EnterpriseSealImg result = new EnterpriseSealImg();
        result.setErrCode(String.valueOf(resultMap.get("ERR_CODE")));
        result.setErrMsg(String.valueOf(resultMap.get("ERR_MSG")));
        // Filled regardless of ERR_CODE; when the key is absent the image field holds the text
        // "null".
        result.setEnterpriseImage(String.valueOf(resultMap.get("ENTERPRISE_SEAL_IMAGE")));
        clearData();
        return result;
    }
}
