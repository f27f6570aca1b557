/*
 * Holds one herbal prescription or template as the card adapters read it: diagnoses, order time,
 * template id and content, usage and remark text, a type, the usage-and-dosage form rows and the
 * herb list. The adapters take the dose count from the form row titled "用药付数" and the weights from
 * each herb's amount. It is Serializable, so the type of every non-transient field must be
 * serializable too for the bean to be written.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QBCZhongyao_ALLBean implements Serializable {


    public QBCCancel_listBean curyaofang;
    public QBCCancel_listBean mantebing_content;
    /**
     * 用药剂量
     */
    public String tcmDosageWeight;
    /**
     * 总剂量
     */
    public String tcmDrugAmountWeight;

    private String moban_id;//模版ID

    private String drugCount;//药品数量
    private String chiDiagnoseCode;//中医诊断代码
    private String chiDiagnoseName;//中医诊断名称
    private String icdCode;//西医诊断代码
    private String icdName;//西医诊断名称
    private String recipeTime;//开单时间

    /**
     * Package-private fields can be reached directly within this package; the card adapter reads
     * beizhu_content that way and reads moban_content through its getter as the title in template
     * modes.
     */
    String moban_content;
    String beizhu_content;
    String yongfa_content;
    /**
     * Its name field gives the type text shown on cards.
     */
    public QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean;

    /**
     * Both lists start empty, so binding a new bean loops over nothing. The setters store the
     * given list itself, so later changes to it show up here. Null must not be passed, since the
     * adapters call size() on these lists without a check.
     */
    List<QBCZhongyao_YFYLBean> yfyldatas = new ArrayList<>();
    List<QBCPhysiclistBean.ListBean> yaopinList = new ArrayList<>();//用药列表

    public String getMoban_id() {
        return moban_id;
    }

    public void setMoban_id(String moban_id) {
        this.moban_id = moban_id;
    }

    public String getYongfa_content() {
        return yongfa_content;
    }

    public void setYongfa_content(String yongfa_content) {
        this.yongfa_content = yongfa_content;
    }

    public String getMoban_content() {
        return moban_content;
    }

    public void setMoban_content(String moban_content) {
        this.moban_content = moban_content;
    }

    public QBCZhongyao_Type_Bean getmQBCZhongyao_Type_Bean() {
        return mQBCZhongyao_Type_Bean;
    }

    public void setmQBCZhongyao_Type_Bean(QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean) {
        this.mQBCZhongyao_Type_Bean = mQBCZhongyao_Type_Bean;
    }

    public String getBeizhu_content() {
        return beizhu_content;
    }

    public void setBeizhu_content(String beizhu_content) {
        this.beizhu_content = beizhu_content;
    }

    public List<QBCZhongyao_YFYLBean> getYfyldatas() {
        return yfyldatas;
    }

    public void setYfyldatas(List<QBCZhongyao_YFYLBean> yfyldatas) {
        this.yfyldatas = yfyldatas;
    }

    public List<QBCPhysiclistBean.ListBean> getYaopinList() {
        return yaopinList;
    }

    public void setYaopinList(List<QBCPhysiclistBean.ListBean> yaopinList) {
        this.yaopinList = yaopinList;
    }

    public String getRecipeTime() {
        return recipeTime;
    }

    public void setRecipeTime(String recipeTime) {
        this.recipeTime = recipeTime;
    }

    public String getChiDiagnoseCode() {
        return chiDiagnoseCode;
    }

    public void setChiDiagnoseCode(String chiDiagnoseCode) {
        this.chiDiagnoseCode = chiDiagnoseCode;
    }

    public String getChiDiagnoseName() {
        return chiDiagnoseName;
    }

    public void setChiDiagnoseName(String chiDiagnoseName) {
        this.chiDiagnoseName = chiDiagnoseName;
    }

    public String getIcdCode() {
        return icdCode;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getDrugCount() {
        return drugCount;
    }

    public void setDrugCount(String drugCount) {
        this.drugCount = drugCount;
    }
}
