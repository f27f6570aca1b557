/*
 * Request body that names the single plan to load by its id.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCPlanusergetBody extends QBCBaseBody {
    public String id;
}
