/*
 * Two static helpers: getString turns a possibly null object into text, and getMenuSence maps a
 * menu child's resource code to a scene keyword.
 */
package com.ak.zjjk.zjjkqbc.utils;

import com.ak.zjjk.zjjkqbc.activity.main.QBCAPPMenuBean;

public class QBCBeanUtil {
    public static String getString(Object object){
        // A null object yields the empty string rather than null; otherwise toString decides the
        // text.
        String message="";
        if (object!=null){
            message=object.toString();
        }
        return message;
    }
    public static String getMenuSence(QBCAPPMenuBean.ChildrenBean mBean){
        // Each code is tested in its own if and the codes are distinct, so at most one assignment
        // happens and an unlisted code returns the empty string. Codes 004 and 005 both map to
        // waitingDrug. mBean and its resource code must be non-null, because equals is called on
        // the code.
        String curSence="";
        if (mBean.getResourceCode().equals("AN-D-P1-003")){
            //处方
            curSence="recipe";
        }
        if (mBean.getResourceCode().equals("AN-D-P1-001")){
            //图文咨询
            curSence="consult";
        }
        if (mBean.getResourceCode().equals("AN-D-P1-004")){
            //等候配送
            curSence="waitingDrug";
        }
        if (mBean.getResourceCode().equals("AN-D-P1-005")){
            //等候自取
            curSence="waitingDrug";
        }
        if (mBean.getResourceCode().equals("AN-D-P1-006")){
            //用药服务
            curSence="service";
        }
        if (mBean.getResourceCode().equals("AN-D-P1-007")){
            //随访问诊
            curSence="MFConsult";
        }
        if (mBean.getResourceCode().equals("AN-D-P1-008")){
            //协定处方
            curSence="coop";
        }
        if (mBean.getResourceCode().equals("AN-D-P1-009")){
            //双向转诊
            curSence="DualReferral";
        }
        if (mBean.getResourceCode().equals("AN-D-P1-010")){
            //签约
            curSence="sign";
        }
        if (mBean.getResourceCode().equals("AN-D-P1-011")){
            //绩效
            curSence="performance";
        }
        if (mBean.getResourceCode().equals("AN-D-P1-012")){
            //复诊开药
            curSence="renew";
        }
        if (mBean.getResourceCode().equals("AN-D-P1-013")){
            //待发布
            curSence="release";
        }
        if (mBean.getResourceCode().equals("AN-D-P1-014")){
            //转诊
            curSence="referral";
        }
        return curSence;
    }
}
