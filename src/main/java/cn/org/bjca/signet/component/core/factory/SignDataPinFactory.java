/*
 * Builds a SignDataPinResult from the inherited resultMap, choosing by REQ_CODE between an
 * OfflineSignResult (signature and certificate) and the certificate, sign-data list and job id.
 * The USER_PIN value is copied into the result, then blanked in the map before clearData.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.results.OfflineSignResult;
import cn.org.bjca.signet.component.core.bean.results.SignDataPinResult;
import cn.org.bjca.signet.component.core.interfaces.SignDataPinInterface;

import java.util.List;

public class SignDataPinFactory extends SignetResultFactory implements SignDataPinInterface {

    private static SignDataPinFactory instance = null;

    private SignDataPinFactory(){}

    public synchronized static SignDataPinFactory getInstance() {
        if (instance == null) {
            instance =  new SignDataPinFactory();
        }
        return instance;
    }

    @Override
    public SignDataPinResult createSignDataPinResult() {
        SignDataPinResult result = new SignDataPinResult();
        result.setErrCode(String.valueOf(resultMap.get("ERR_CODE")));
        result.setErrMsg(String.valueOf(resultMap.get("ERR_MSG")));
        // 离线签名时返回离线签名值和证书
        int reqCode = resultMap.get("REQ_CODE") == null  ? 0 : Integer.parseInt(String.valueOf(resultMap.get("REQ_CODE")));
        if(reqCode == 1051){
            OfflineSignResult offlineSignResult = new OfflineSignResult();
            offlineSignResult.setSignatrue(String.valueOf(resultMap.get("OFFLINE_SIGNATURE")));
            offlineSignResult.setSignCert(String.valueOf(resultMap.get("OFFLINE_CERT")));
            result.setOfflineSignResult(offlineSignResult);
        }else{
            result.setCert(String.valueOf(resultMap.get("USER_CERT")));
            result.setSignDataInfos((List) resultMap.get("SIGN_DATA_LIST"));
            result.setSignDataJobId(String.valueOf(resultMap.get("SIGN_DATA_JOB_ID")));
        }
        // The pin is read into the result before the map entry is overwritten; swapped, the result
        // would hold the empty string.
        result.setPin(String.valueOf(resultMap.get("USER_PIN")));
        //清空内存中存储的pin码
        resultMap.put("USER_PIN","");
        clearData();
        return result;
    }
}
