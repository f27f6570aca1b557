/*
 * An empty request body that adds nothing to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCgetYaoPinNOListBody extends QBCBaseBody {
}
