/*
 * Copies document status, document URL, seal location and seal image from the inherited resultMap
 * into a DocuInfoResult, each converted to text, along with the error code and message, then calls
 * clearData.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.results.DocuInfoResult;
import cn.org.bjca.signet.component.core.interfaces.DocuInfoInterface;

public class DocuInfoFactory extends SignetResultFactory implements DocuInfoInterface {

    private static DocuInfoFactory instance = null;

    private DocuInfoFactory(){}

    public synchronized static DocuInfoFactory getInstance() {
        if (instance == null) {
            instance =  new DocuInfoFactory();
        }
        return instance;
    }

    @Override
    public DocuInfoResult createDocuInfoResult() {
        DocuInfoResult result = new DocuInfoResult();
        result.setErrCode(String.valueOf(resultMap.get("ERR_CODE")));
        result.setErrMsg(String.valueOf(resultMap.get("ERR_MSG")));
        // No success check here: fields are filled whatever ERR_CODE holds, and a missing key
        // yields the text "null".
        result.setDocuStatus(String.valueOf(resultMap.get("DOCU_STATUS")));
        result.setDocuURL(String.valueOf(resultMap.get("DOCU_URL")));
        result.setLocation(String.valueOf(resultMap.get("SEAL_LOCATIONA")));
        result.setPersionSingImage(String.valueOf(resultMap.get("DOCU_SEAL_IMAGE")));
        clearData();
        return result;
    }
}
