package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

/**
 * One review decision. id feeds ids in checkrefusemodify, and prescribeGroupNo feeds the group
 * list in the signed pass.
 */
public class QBCUpdateFauditBody {
    public String id;
    /**
     * 审方结果
     */
    public String checkStatus;
    /**
     * 审方备注
     */
    public String checkRemark;
    /**
     * 审方拒绝原因编码
     */
    public String checkRefuseCode;
    /**
     * 审方拒绝原因名称
     */
    public String checkRefuseName;
    /**
     * Filled by the presenter from id.
     */
    public String[] ids;
    public String prescribeGroupNo;
    /**
     * Overwritten by the presenter from the app type.
     */
    public String prescribeType;
}
