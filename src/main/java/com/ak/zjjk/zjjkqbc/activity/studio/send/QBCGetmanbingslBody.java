/*
 * Public fields with no defaults, so any field the caller leaves unset stays null in the request.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

/**
 * Request body counting the chronic-disease patients that match the group-send filters.
 */
public class QBCGetmanbingslBody {
    public String orgCode;
    public String deptCode;
    public String labelCode;
    public String labelGroupCode;
    public String manageLevel;
}
