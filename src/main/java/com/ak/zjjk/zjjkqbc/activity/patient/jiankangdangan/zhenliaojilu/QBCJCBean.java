/*
 * A title and content pair, which QBCJcDataAdapter renders as one row.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

public class QBCJCBean {
    public String string_1;//标题
    public String string_2;//内容
}
