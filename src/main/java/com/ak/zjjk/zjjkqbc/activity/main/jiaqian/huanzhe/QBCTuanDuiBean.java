/*
 * Holds one team option as an id and a teamName, plus a mutable aBoolean flag that defaults to
 * false and changes only through setaBoolean.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

/**
 * 医生所在的团队（筛选用）
 */
public class QBCTuanDuiBean {
    private String id;
    private String teamName;
    private boolean aBoolean;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}
