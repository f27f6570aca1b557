package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

/**
 * 处方审核结果
 *
 */

public class QBCEngineasyncengineBean {
 /**
  * One result row from prescription review, giving the drug, the problem found and the advice.
  */
 public String drug_name;//药品名称
 public String error_info;//错误信息
 public String advice;//建议

    /**
     * 加的属性
     * 0 -- 查询接口返回提醒，还是有问题，不能开。
     * 1 -- 查询接口返回提醒，但是可以通过，不影响的提醒
     * 2 -- 接口没有报错，可以正常开单子
     */
    public String severity="";

 
}
