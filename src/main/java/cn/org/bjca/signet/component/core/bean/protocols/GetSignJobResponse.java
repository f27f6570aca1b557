/*
 * Adds to the inherited errCode and errMsg the job's algorithm policy, use, data type and its
 * SignDataInfos items. signType and dataType are read-only here. The list getter returns the held
 * list itself, so edits through it change this response.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;
import java.util.List;

/**
 * A signing job: algorithm, use, data type and the data to sign.
 */
public class GetSignJobResponse extends MsspResponseBase {
    private String algoPolicy;
    private String signType;
    private String dataType;
    private List<SignDataInfos> signDataInfos;

    public String getAlgoPolicy() {
        return algoPolicy;
    }

    public void setAlgoPolicy(String algoPolicy) {
        this.algoPolicy = algoPolicy;
    }

    public String getSignType() {
        return signType;
    }

    public String getDataType() {
        return dataType;
    }

    public List<SignDataInfos> getSignDataInfos() {
        return signDataInfos;
    }

    public void setSignDataInfos(List<SignDataInfos> signDataInfos) {
        this.signDataInfos = signDataInfos;
    }
}
