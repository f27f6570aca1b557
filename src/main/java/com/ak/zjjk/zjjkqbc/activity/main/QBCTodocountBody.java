/*
 * Request body that pairs a status string with an array of scene codes.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

public class QBCTodocountBody {

    public String status;
    public String[] scene;
}
