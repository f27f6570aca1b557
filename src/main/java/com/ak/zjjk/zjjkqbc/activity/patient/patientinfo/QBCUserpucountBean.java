/*
 * Pairs a plan count, kept as text, with an untyped plan object that callers must convert
 * themselves.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

/**
 * Number of service plans of a patient, with the plan to show kept untyped (read back as
 * QBCPatient_FanganBean).
 */
public class QBCUserpucountBean {
    public Object planUserArchiveShowResp;
    /**
     * Held as a String, so it has to be parsed before any numeric comparison.
     */
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

}
