/*
 * Request body naming one item row by recipeDetailId, together with a consult number and an
 * organisation code.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCJcjycanceBody extends QBCBaseBody {
    public String consultNo;

    public String orgCode;
    public String recipeDetailId;
}
