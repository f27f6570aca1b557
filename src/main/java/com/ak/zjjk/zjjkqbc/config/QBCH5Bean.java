/*
 * An area's code, name and text, each starting as an empty string.
 */
package com.ak.zjjk.zjjkqbc.config;

public class QBCH5Bean {
    public String areaCode = "";
    public String areaName = "";
    public String areaText = "";
}
