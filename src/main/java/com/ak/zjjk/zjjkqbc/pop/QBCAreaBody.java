/*
 * Request body with one public field: the area code whose child areas are queried.
 */
package com.ak.zjjk.zjjkqbc.pop;

/**
 * 按区划代码查下级区划的请求体
 */
public class QBCAreaBody {
    public String areaCode;
}
