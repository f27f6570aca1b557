/*
 * Request body that carries only a record id.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

public class QBCZhuanjBody {

    /**
     * id : 1
     */

    public String id;
}
