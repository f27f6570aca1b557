/*
 * Plain data holder with one public id string and no behaviour.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

public class QBCDelMyXJBody {
    public String id;
}
