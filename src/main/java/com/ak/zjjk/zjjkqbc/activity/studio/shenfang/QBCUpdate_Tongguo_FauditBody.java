package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import java.util.List;

/**
 * Batch pass request. The presenter derives ids or prescribeGroupNoList from
 * checkPrescriptionDoReqs.
 */
public class QBCUpdate_Tongguo_FauditBody {
    public List<QBCUpdateFauditBody> checkPrescriptionDoReqs;
    public String[] ids;
    /**
     * Signing password, set only on the signed pass path.
     */
    public String password;
    public String prescribeType;
    /**
     * 处方组号列表
     */
    public String[] prescribeGroupNoList;
}
