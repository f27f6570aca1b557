/*
 * Holds a single public archive id string, with no logic.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiance.body;

public class QBCAppinterveneBody {

    /**
     * 档案id
     */
    public String archiveId;
}
