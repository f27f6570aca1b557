/*
 * Request body holding a list of team ids, set through its public field.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import java.util.List;

public class QBCgetTDysBody {
    public List<String> teamIds;
    public QBCgetTDysBody() {



    }


}
