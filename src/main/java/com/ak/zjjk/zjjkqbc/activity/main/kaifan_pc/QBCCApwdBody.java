/*
 * Body holding a single public, directly assigned list of unique ids.
 */
package com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc;

import java.util.List;

public class QBCCApwdBody {
    public List<String> uniqueIds;
}
