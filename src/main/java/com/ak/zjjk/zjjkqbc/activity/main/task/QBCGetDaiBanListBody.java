/*
 * Request body adding a raw scene list and a status string to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

public class QBCGetDaiBanListBody extends QBCBaseBody {
    public List scene;//代办场景集合
    public String status;//代办状态
}
