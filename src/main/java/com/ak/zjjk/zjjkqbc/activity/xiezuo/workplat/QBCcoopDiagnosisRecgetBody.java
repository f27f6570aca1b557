/*
 * Request body that carries a single record id on top of QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCcoopDiagnosisRecgetBody extends QBCBaseBody {
    public String id;
}
