package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

/**
 * Leaving upperOrgCode null lists the current group's partner hospitals; setting it lists that
 * parent's child institutions.
 */
public class QBCXieZuoJiGuBody {
    public String orgCode;  // 机构code
    public String upperOrgCode;  // 父级机构code： 传，则查下一级机构； 不传，则查当前医联体协作医院。
}
