/*
 * Gathers eight public string fields with no accessors, validation or defaults; each is null until
 * assigned.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

public class QBCMonitorguidgetBody {

    public String guid;
    public String startDate;
    public String endDate;
    public String type;
    public String sourceId;
    public String sourceType;
    public String monitoringType;
    public String num;

}
