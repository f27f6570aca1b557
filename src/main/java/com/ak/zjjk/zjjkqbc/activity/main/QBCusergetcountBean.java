/*
 * Holds one count, kept as a string, on top of QBCBaseBody's fields.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCusergetcountBean extends QBCBaseBody {
    /**
     * count :
     */

    public String count;
}
