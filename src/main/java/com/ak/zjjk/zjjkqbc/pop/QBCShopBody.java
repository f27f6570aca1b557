/*
 * Request body that adds a tenantId to the fields of QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.pop;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCShopBody extends QBCBaseBody {
    public String tenantId;
}
