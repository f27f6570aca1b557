/*
 * Groups a list of drug-detail lines with a content string that defaults to "".
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.io.Serializable;
import java.util.List;

public class QBCYaopinchufangRpBean implements Serializable {
    public List<QBCYaopinxiangqingBean> yaopinList;

    public String content = "";
}
