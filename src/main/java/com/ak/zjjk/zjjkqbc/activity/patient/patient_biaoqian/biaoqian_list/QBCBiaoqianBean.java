/*
 * Holds one selectable label, made of its display text and whether it is checked; the check flag
 * decides the chip's highlighted style.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.biaoqian_list;

public class QBCBiaoqianBean {
    public QBCBiaoqianBean(String title, boolean check) {
        this.title = title;
        this.check = check;
    }
    public QBCBiaoqianBean() {
    }
    public String title;
    public boolean check;
}
