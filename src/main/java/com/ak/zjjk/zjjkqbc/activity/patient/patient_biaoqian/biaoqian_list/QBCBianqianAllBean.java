/*
 * Holds one titled section of selectable labels, used as a row by the label-setting grid adapter.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.biaoqian_list;

import java.util.ArrayList;

public class QBCBianqianAllBean {
    public String title;
    public ArrayList<QBCBiaoqianBean> QBCBiaoqianBeans;
}
