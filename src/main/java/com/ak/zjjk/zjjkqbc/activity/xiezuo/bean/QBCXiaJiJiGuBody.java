/*
 * Request body carrying an organisation code and a tenant id as Strings.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

public class QBCXiaJiJiGuBody {
    public String orgCode; // 机构code
    public String tenantId; // 二级机构uid

}
