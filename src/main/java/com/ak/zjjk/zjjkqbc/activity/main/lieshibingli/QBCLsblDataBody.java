/*
 * Request body holding a single record id.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

/*病历 请求体*/
public class QBCLsblDataBody {
    String id;
}
