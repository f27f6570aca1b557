/*
 * Holds a doctor-name filter, status and enabled flags, an organization code, and page index and
 * size.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

public class QBCMyAllYishengBody {
    public String doctorName;
    public String enabledFlag;
    public String orgCode;
    public int pageIndex;
    public int pageSize;
    public String status;
}
