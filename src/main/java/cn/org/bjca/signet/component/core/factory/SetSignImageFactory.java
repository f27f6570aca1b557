/*
 * Builds a SignImageResult with the error code, message and USER_SIGN_IMAGE value from the
 * inherited resultMap, each as text, then calls clearData.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.results.SignImageResult;
import cn.org.bjca.signet.component.core.interfaces.SetSignImageInterface;

public class SetSignImageFactory extends SignetResultFactory implements SetSignImageInterface {

    private static SetSignImageFactory instance = null;

    private SetSignImageFactory(){}

    /**
     * Lazy creation under a lock keeps one instance.
     */
    public synchronized static SetSignImageFactory getInstance() {
        if (instance == null) {
            instance =  new SetSignImageFactory();
        }
        return instance;
    }
    @Override
    public SignImageResult createSetSignImageResult() {
        SignImageResult result = new SignImageResult();
        result.setErrCode(String.valueOf(resultMap.get("ERR_CODE")));
        result.setErrMsg(String.valueOf(resultMap.get("ERR_MSG")));
        // Filled regardless of ERR_CODE; an absent key leaves the text "null" as the image source.
        result.setSignImageSrc(String.valueOf(resultMap.get("USER_SIGN_IMAGE")));
        clearData();
        return result;
    }
}
