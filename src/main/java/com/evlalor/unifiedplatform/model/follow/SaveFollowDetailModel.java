/*
 * Groups the nested holders for a saved follow-up. The outer class has no fields of its own and
 * only serves as a namespace for DetailListBean and its nested QuestionListBean. DetailListBean
 * describes one scheduled follow-up, and QuestionListBean describes one questionnaire or reminder
 * inside it. Each detail carries its timing as a unit plus a length, along with a planned date and
 * a list of content items.
 */
package com.evlalor.unifiedplatform.model.follow;

import java.util.List;

/**
 * 保存的随访详情
 */
public class SaveFollowDetailModel {

    /**
     * 随访明细（每次随访）
     */
    public static class DetailListBean {
        private int status;//状态 0未填写
        /**
         * Read together with timeLong; for example, WEEK with 2 describes a two-week interval. The
         * unit is free text, so values other than the four listed are not rejected.
         */
        private String timeType;//时间单位 DAY WEEK MONTH YEAR
        private int timeLong;//时长
        private String planFollowUpDate;//计划随访日期
        private String remark;//备注
        private List<QuestionListBean> questionList;//随访内容

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTimeType() {
            return timeType;
        }

        public int getTimeLong() {
            return timeLong;
        }

        public String getPlanFollowUpDate() {
            return planFollowUpDate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        /**
         * 随访内容（问卷或提醒）
         */
        public static class QuestionListBean {
            /**
             * An unset type reads as 0, the questionnaire code, so an item whose type was never
             * set looks like a questionnaire.
             */
            private int type;//类型 0问卷 1用药提醒 2复诊提醒 3检查提醒 4其他提醒
            private String questionTemplateName;//问卷模板名称
            private String remindContent;//提醒内容
            private int status;//状态
            private int remindCount;//已提醒次数
            private int canRemindFlag;//是否可以提醒 1可以

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getQuestionTemplateName() {
                return questionTemplateName;
            }

            public String getRemindContent() {
                return remindContent;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getRemindCount() {
                return remindCount;
            }

            public int getCanRemindFlag() {
                return canRemindFlag;
            }

        }
    }
}
