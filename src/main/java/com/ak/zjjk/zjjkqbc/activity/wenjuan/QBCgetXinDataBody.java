/*
 * Empty class with no fields or methods; an instance carries no data.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

public class QBCgetXinDataBody {
}
