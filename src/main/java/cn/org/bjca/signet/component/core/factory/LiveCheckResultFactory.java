/*
 * Builds a LiveCheckResult holding the error code, message and LIVECHECK_BEST_FACE_IMAGE value
 * from the inherited resultMap, each as text, then calls clearData.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.results.LiveCheckResult;
import cn.org.bjca.signet.component.core.interfaces.LiveCheckInterface;

public class LiveCheckResultFactory extends SignetResultFactory implements LiveCheckInterface{

    private static LiveCheckResultFactory instance = null;

    private LiveCheckResultFactory(){}

    /**
     * Lazily creates the single shared instance under a lock.
     */
    public synchronized static LiveCheckResultFactory getInstance() {
        if (instance == null) {
            instance =  new LiveCheckResultFactory();
        }
        return instance;
    }
    @Override
    public LiveCheckResult createLiveCheckResult() {
        LiveCheckResult result = new LiveCheckResult();
        result.setErrCode(String.valueOf(resultMap.get("ERR_CODE")));
        result.setErrMsg(String.valueOf(resultMap.get("ERR_MSG")));
        // Copied whatever ERR_CODE holds; an absent image key gives the text "null".
        result.setBestFace(String.valueOf(resultMap.get("LIVECHECK_BEST_FACE_IMAGE")));
        clearData();
        return result;
    }
}
