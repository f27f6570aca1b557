/*
 * Public-field request holder pairing a doctor uid and a label with a list of team ids.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing;

import java.util.List;

public class QBCLvYueBody {

    public String doctorUid;
    public String label;
    public List<String> teamIds;
}
