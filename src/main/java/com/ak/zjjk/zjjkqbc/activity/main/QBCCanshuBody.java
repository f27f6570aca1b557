/*
 * The caller fills all three public strings before the parameter query is sent.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

/**
 * 查询租户参数的请求体
 */
public class QBCCanshuBody {
    public String parameterCode;
    public String ownerType;
    public String owner;
}
