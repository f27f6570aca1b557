/*
 * Describes one row of the adverse drug event form: a required flag, a title, a String type that
 * picks its display format, two name strings for binding, and what the user picked. The pick can
 * be a single dictionary entry, several entries, a cancel-list entry or a list of drug records.
 * The nested drug record holds the details typed for one drug entry, plus a numeric type of its
 * own. Neither class does any work beyond storing and returning values; filling and reading them
 * is left to callers.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;

import java.util.ArrayList;

/**
 * 药品不良事件 List Bean
 */

public class QBCBLSJListBean {
    public boolean isMast = false;//是否是必填选项
    public String title;// 名称
    public String java_Content;//绑定ModelActivity 实体类的 变量名
    public String intput_Content;//绑定ModelActivity UI上EditText/TextView 的 变量名
    public QBCBLSJBean selQBCBLSJBean;//当前选择值
    public ArrayList<QBCBLSJBean> show_QBCBLSJBeans;//显示用选择的值
    public ArrayList<QBCBLSJBean> selQBCBLSJBeans;//当前选择的值列表
    public QBCCancel_listBean selQBCCancel_listBean;//当前选择值
    public ArrayList<QBCBLSJListBean_Drug> selQBCBLSJListBean_Drugs;// 存放一个list列表 的 内容
    public String type;// 用于判断按哪个格式显示

    /**
     * Leaves every field at its Java default: isMast false and every other field null, including
     * the lists, so a caller must create a list before adding to it.
     */
    public QBCBLSJListBean() {

    }

    /**
     * Each argument is stored as given, and the ArrayList arguments are kept by reference, so
     * later changes made through the caller's list show up in this row. Argument order differs
     * from field order: type comes third, and the display list comes before the single selection.
     */
    public QBCBLSJListBean(boolean isMast, String title, String type,String java_Content, String intput_Content, ArrayList<QBCBLSJBean> show_QBCBLSJBeans, QBCBLSJBean selQBCBLSJBean,
                           ArrayList<QBCBLSJBean> selQBCBLSJBeans, QBCCancel_listBean selQBCCancel_listBean, ArrayList<QBCBLSJListBean_Drug> selQBCBLSJListBean_Drugs) {
        this.isMast = isMast;
        this.title = title;
        this.type = type;
        this.java_Content = java_Content;
        this.intput_Content = intput_Content;
        this.show_QBCBLSJBeans = show_QBCBLSJBeans;
        this.selQBCBLSJBean = selQBCBLSJBean;
        this.selQBCBLSJBeans = selQBCBLSJBeans;
        this.selQBCCancel_listBean = selQBCCancel_listBean;
        this.selQBCBLSJListBean_Drugs = selQBCBLSJListBean_Drugs;
    }

    /**
     * Returns the String type of the row, which is separate from the int type held by each nested
     * drug record.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 用于存放用户填写 用药 剂型 给药途径等数据的
     */
    public static class QBCBLSJListBean_Drug {
        /**
         * All nested fields are private and reached only through the getters and setters below.
         * With no constructor declared, a new record starts with every String null and type 0.
         */
        private String drug_name;//药品名称
        private String string_1;//药品剂型
        private String string_2;//生产企业
        private String string_3;//药品批准文号
        private String string_4;//药品有效时间
        private String string_5;//给药途径
        private String string_6;//用药or不良反应
        private String string_7;//开始用药 时间
        private String Data;//开始用药 时间 时间戳
        private String SJ_S;
        private String SJ_E;//中止用药 时间 时间戳
        private int type;// 用药 or 不良反应

        public String getString_1() {
            return string_1;
        }

        public void setString_1(String string_1) {
            this.string_1 = string_1;
        }

        public String getString_2() {
            return string_2;
        }

        public void setString_2(String string_2) {
            this.string_2 = string_2;
        }

        public String getString_3() {
            return string_3;
        }

        public void setString_3(String string_3) {
            this.string_3 = string_3;
        }

        public String getString_4() {
            return string_4;
        }

        public void setString_4(String string_4) {
            this.string_4 = string_4;
        }

        public String getString_5() {
            return string_5;
        }

        public void setString_5(String string_5) {
            this.string_5 = string_5;
        }

        public String getString_6() {
            return string_6;
        }

        public void setString_6(String string_6) {
            this.string_6 = string_6;
        }

        public String getString_7() {
            return string_7;
        }

        public void setString_7(String string_7) {
            this.string_7 = string_7;
        }

        public String getDrug_name() {
            return drug_name;
        }

        public void setDrug_name(String drug_name) {
            this.drug_name = drug_name;
        }

        public String getData() {
            return Data;
        }

        /**
         * The parameter name differs from the field only in case, so the assignment needs no
         * "this." to reach the field.
         */
        public void setData(String data) {
            Data = data;
        }

        public String getSJ_S() {
            return SJ_S;
        }

        public void setSJ_S(String SJ_S) {
            this.SJ_S = SJ_S;
        }

        public String getSJ_E() {
            return SJ_E;
        }

        public void setSJ_E(String SJ_E) {
            this.SJ_E = SJ_E;
        }

        /**
         * Returns the int type field, which reads 0 for a record whose type was never set.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
