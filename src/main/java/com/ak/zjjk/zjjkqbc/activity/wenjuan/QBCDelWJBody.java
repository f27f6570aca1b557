/*
 * Request body with a single public id field.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

public class QBCDelWJBody {
    public String id;
}
