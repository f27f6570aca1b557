/*
 * Adds one public archiveId String to QBCBaseBody; nothing is validated, and the field stays null
 * until set.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.mb_body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBClabeljudgeshowBody extends QBCBaseBody {

        public String archiveId;



}
