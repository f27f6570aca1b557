/*
 * Carries a single public id string and has no other state.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

public class QBCWJdetaiBody {

    public String id;
}
