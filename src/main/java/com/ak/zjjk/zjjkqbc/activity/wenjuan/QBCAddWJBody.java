/*
 * Request body holding a list of id and manageId pairs, serialized under addReqs as in the sample.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import java.util.List;

public class QBCAddWJBody {

    /**
     * addReqs : [{"id":"XJ00015","manageId":"XJ00017"}]
     */

    public List<body> addReqs;

    public static class body{
        public String id;
        public String manageId;

    }
}
