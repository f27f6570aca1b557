/*
 * Summarises one follow-up plan: its name, intro, start date, status and progress counts. Progress
 * is held as two ints, finishDetailCount and totalDetailCount; for example, 2 and 5 mean two of
 * five visits are done. Both default to 0, so any ratio built from them must guard against a zero
 * total.
 */
package com.evlalor.unifiedplatform.model.follow;

/**
 * 随访计划
 */
public class FollowPlanModel {
    private String followUpName;//随访名称
    private String intro;//简介
    private String startDate;//开始日期
    private String status;//状态
    private int finishDetailCount;//已完成次数
    private int totalDetailCount;//总次数

    public String getFollowUpName() {
        return followUpName;
    }

    public String getIntro() {
        return intro;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getFinishDetailCount() {
        return finishDetailCount;
    }

    public int getTotalDetailCount() {
        return totalDetailCount;
    }

}
