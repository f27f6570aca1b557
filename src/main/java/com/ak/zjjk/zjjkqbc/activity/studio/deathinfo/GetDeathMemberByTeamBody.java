/*
 * Request body for one page of death records: date range, search text, page index and size.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.deathinfo;

public class GetDeathMemberByTeamBody {

    public int pageSize;
    public String deathEndDate;
    public String deathStartDate;
    public int pageIndex;
    public String search;
}
