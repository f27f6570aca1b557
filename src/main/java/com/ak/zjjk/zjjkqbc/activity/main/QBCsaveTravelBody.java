/*
 * Holds the fields for saving a travel record as plain public strings. travel carries the whole
 * list as one JSON-array string, as its sample shows.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

public class QBCsaveTravelBody {


    /**
     * orderCode : ORD201903091351031293
     * orderId : 3890
     * latitude :
     * longitude :
     * travel : [{"travelImgId":2,"travelRemarks":""},{"travelImgId":1,"travelRemarks":""}]
     * travelFlag : 0
     * uid : 001
     */

    public String orderCode;
    public String orderId;
    public String latitude;
    public String longitude;
    public String travel;
    public String travelFlag;
    public String uid;
}
