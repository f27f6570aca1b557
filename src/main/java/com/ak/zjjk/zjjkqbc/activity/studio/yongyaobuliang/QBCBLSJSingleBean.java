/*
 * Keeps one shared, eagerly created instance holding a flat list of dictionary entries for the
 * adverse drug event form, grouped by name. initBLSJ_data must run before any lookup: it empties
 * the list and appends each group in a fixed order. getList filters the list by name, and getValue
 * searches that filtered result for a code, so both find nothing until the list has been filled.
 * The list is public, so any caller can also change it directly.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

import java.util.ArrayList;

public class QBCBLSJSingleBean {
    /**
     * Created when the class is first loaded, so getInstance never returns null and every caller
     * shares this one list.
     */
    private static final QBCBLSJSingleBean single = new QBCBLSJSingleBean();
    /**
     * Starts empty. Entries from every group live here together and are told apart only by their
     * dictionary name.
     */
    public ArrayList<QBCBLSJBean> QBCBLSJBeans = new ArrayList<>();
    public static QBCBLSJSingleBean getInstance(){
        return single;
    }
    /**
     * Clearing first means repeated calls rebuild the same fourteen groups instead of appending
     * copies; without it, every getList result would hold each entry once per call. Groups appear
     * in the list in the order of the calls below.
     */
    public void initBLSJ_data(){
        QBCBLSJBeans.clear();
        initBLSJ_data_reportType();
        initBLSJ_data_severityLevel();
        initBLSJ_data_gender();
        initBLSJ_data_priorAdverseDrugEvent();
        initBLSJ_data_familialAdverseEvent();
        initBLSJ_data_relevantImportantInformation();
        initBLSJ_data_adverseEventResult();
        initBLSJ_data_drugWithdrawalResult();
        initBLSJ_data_againDrug();
        initBLSJ_data_effectOriginalDisease();
        initBLSJ_data_reporterAppraise();
        initBLSJ_data_reportUnitAppraise();
        initBLSJ_data_reporterOccupation();
        initBLSJ_data_informationSource();
    }

    /**
     * A linear scan that copies matching entries into a new list, in insertion order. Only the
     * list is new; the entry objects are shared with the singleton, so editing one changes it
     * everywhere. A name that matches nothing yields an empty list, never null.
     */
    public ArrayList<QBCBLSJBean> getList(String dictName)
    {
        ArrayList<QBCBLSJBean> curQBCBLSJBeans = new ArrayList<>();
        for (int i = 0;i<QBCBLSJBeans.size();i++)
        {
            if (QBCBLSJBeans.get(i).dictName.equals(dictName))
            {
                curQBCBLSJBeans.add(QBCBLSJBeans.get(i));
            }
        }
        return curQBCBLSJBeans;
    }

    /**
     * Returns the dictValue of the first entry in the named group whose code matches. If the group
     * or the code is missing, it returns an empty string, so a caller cannot tell an absent code
     * from an empty value. For example, if the second and third entries of a group shared a code,
     * the break stops at the second and the third is never returned.
     */
    public String getValue(String dictName, String dictCode)
    {
        String value = "";
        ArrayList<QBCBLSJBean> list = getList(dictName);
        for (int i = 0;i<list.size();i++)
        {
            if (list.get(i).dictCode.equals(dictCode))
            {
                value = list.get(i).dictValue;
                break;
            }
        }
        return value;
    }


    private void initBLSJ_data_reportType()
    {
        // Codes are Strings compared with equals, so "00" or " 0" would not match "0".
        QBCBLSJBeans.add(new QBCBLSJBean("reportType","0","首次报告"));
        QBCBLSJBeans.add(new QBCBLSJBean("reportType","1","跟踪报告"));
    }

    private void initBLSJ_data_severityLevel()
    {
        QBCBLSJBeans.add(new QBCBLSJBean("severityLevel","0","新的"));
        QBCBLSJBeans.add(new QBCBLSJBean("severityLevel","1","一般"));
        QBCBLSJBeans.add(new QBCBLSJBean("severityLevel","2","严重"));
    }

    private void initBLSJ_data_gender()
    {
        // Unlike every other group here, the second argument starts at "1" rather than "0".
        QBCBLSJBeans.add(new QBCBLSJBean("gender","1","男"));
        QBCBLSJBeans.add(new QBCBLSJBean("gender","2","女"));
    }

    private void initBLSJ_data_priorAdverseDrugEvent()
    {
        QBCBLSJBeans.add(new QBCBLSJBean("priorAdverseDrugEvent","0","有"));
        QBCBLSJBeans.add(new QBCBLSJBean("priorAdverseDrugEvent","1","无"));
        QBCBLSJBeans.add(new QBCBLSJBean("priorAdverseDrugEvent","2","不详"));
    }
    private void initBLSJ_data_familialAdverseEvent()
    {
        QBCBLSJBeans.add(new QBCBLSJBean("familialAdverseEvent","0","有"));
        QBCBLSJBeans.add(new QBCBLSJBean("familialAdverseEvent","1","无"));
        QBCBLSJBeans.add(new QBCBLSJBean("familialAdverseEvent","2","不详"));
    }

    private void initBLSJ_data_relevantImportantInformation()
    {
        // With eight entries, this is the largest group, running from "0" to "7".
        QBCBLSJBeans.add(new QBCBLSJBean("relevantImportantInformation","0","吸烟史"));
        QBCBLSJBeans.add(new QBCBLSJBean("relevantImportantInformation","1","饮酒史"));
        QBCBLSJBeans.add(new QBCBLSJBean("relevantImportantInformation","2","妊娠期"));
        QBCBLSJBeans.add(new QBCBLSJBean("relevantImportantInformation","3","肝病史"));
        QBCBLSJBeans.add(new QBCBLSJBean("relevantImportantInformation","4","肾病史"));
        QBCBLSJBeans.add(new QBCBLSJBean("relevantImportantInformation","5","过敏史"));
        QBCBLSJBeans.add(new QBCBLSJBean("relevantImportantInformation","6","其他"));
        QBCBLSJBeans.add(new QBCBLSJBean("relevantImportantInformation","7","无"));
    }
    private void initBLSJ_data_adverseEventResult()
    {
        QBCBLSJBeans.add(new QBCBLSJBean("adverseEventResult","0","痊愈"));
        QBCBLSJBeans.add(new QBCBLSJBean("adverseEventResult","1","好转"));
        QBCBLSJBeans.add(new QBCBLSJBean("adverseEventResult","2","未好转"));
        QBCBLSJBeans.add(new QBCBLSJBean("adverseEventResult","3","不详"));
        QBCBLSJBeans.add(new QBCBLSJBean("adverseEventResult","4","有后遗症"));
        QBCBLSJBeans.add(new QBCBLSJBean("adverseEventResult","5","死亡"));
    }

    private void initBLSJ_data_drugWithdrawalResult()
    {
        QBCBLSJBeans.add(new QBCBLSJBean("drugWithdrawalResult","0","是"));
        QBCBLSJBeans.add(new QBCBLSJBean("drugWithdrawalResult","1","否"));
        QBCBLSJBeans.add(new QBCBLSJBean("drugWithdrawalResult","2","不详"));
        QBCBLSJBeans.add(new QBCBLSJBean("drugWithdrawalResult","3","未停药或未减量"));
    }

    private void initBLSJ_data_againDrug()
    {
        QBCBLSJBeans.add(new QBCBLSJBean("againDrug","0","是"));
        QBCBLSJBeans.add(new QBCBLSJBean("againDrug","1","否"));
        QBCBLSJBeans.add(new QBCBLSJBean("againDrug","2","不详"));
        QBCBLSJBeans.add(new QBCBLSJBean("againDrug","3","未再次使用"));
    }

    private void initBLSJ_data_effectOriginalDisease()
    {
        QBCBLSJBeans.add(new QBCBLSJBean("effectOriginalDisease","0","不明显"));
        QBCBLSJBeans.add(new QBCBLSJBean("effectOriginalDisease","1","病程延长"));
        QBCBLSJBeans.add(new QBCBLSJBean("effectOriginalDisease","2","病情加重"));
        QBCBLSJBeans.add(new QBCBLSJBean("effectOriginalDisease","3","导致后遗症"));
        QBCBLSJBeans.add(new QBCBLSJBean("effectOriginalDisease","4","导致死亡"));
    }

    private void initBLSJ_data_reporterAppraise()
    {
        QBCBLSJBeans.add(new QBCBLSJBean("reporterAppraise","0","肯定"));
        QBCBLSJBeans.add(new QBCBLSJBean("reporterAppraise","1","很可能"));
        QBCBLSJBeans.add(new QBCBLSJBean("reporterAppraise","2","可能"));
        QBCBLSJBeans.add(new QBCBLSJBean("reporterAppraise","3","可能无关"));
        QBCBLSJBeans.add(new QBCBLSJBean("reporterAppraise","4","待评价"));
        QBCBLSJBeans.add(new QBCBLSJBean("reporterAppraise","5","无法评价"));
    }
    private void initBLSJ_data_reportUnitAppraise()
    {
        // These are the same second and third arguments as reporterAppraise but under a different
        // first argument. As a result, getList returns each group's own entry objects, and a
        // change to one group's entries leaves the other's alone.
        QBCBLSJBeans.add(new QBCBLSJBean("reportUnitAppraise","0","肯定"));
        QBCBLSJBeans.add(new QBCBLSJBean("reportUnitAppraise","1","很可能"));
        QBCBLSJBeans.add(new QBCBLSJBean("reportUnitAppraise","2","可能"));
        QBCBLSJBeans.add(new QBCBLSJBean("reportUnitAppraise","3","可能无关"));
        QBCBLSJBeans.add(new QBCBLSJBean("reportUnitAppraise","4","待评价"));
        QBCBLSJBeans.add(new QBCBLSJBean("reportUnitAppraise","5","无法评价"));
    }
    private void initBLSJ_data_reporterOccupation()
    {
        QBCBLSJBeans.add(new QBCBLSJBean("reporterOccupation","0","医生"));
        QBCBLSJBeans.add(new QBCBLSJBean("reporterOccupation","1","药师"));
        QBCBLSJBeans.add(new QBCBLSJBean("reporterOccupation","2","护士"));
        QBCBLSJBeans.add(new QBCBLSJBean("reporterOccupation","3","其他"));
    }
    /**
     * This group is added last, so its entries sit at the end of the shared list.
     */
    private void initBLSJ_data_informationSource()
    {
        QBCBLSJBeans.add(new QBCBLSJBean("informationSource","0","医疗机构"));
        QBCBLSJBeans.add(new QBCBLSJBean("informationSource","1","经营企业"));
        QBCBLSJBeans.add(new QBCBLSJBean("informationSource","2","个人"));
        QBCBLSJBeans.add(new QBCBLSJBean("informationSource","3","文献报告"));
        QBCBLSJBeans.add(new QBCBLSJBean("informationSource","4","上市后研究"));
        QBCBLSJBeans.add(new QBCBLSJBean("informationSource","5","其他"));
    }

}
