/*
 * Screening or assessment entry built in code from a label, a type code and a drawable resource
 * id. screenType is a public field; the other two use accessors.
 */
package com.ak.zjjk.zjjkqbc.pop;

/**
 * 一项筛查/评估入口：显示名、类型码和图标资源
 */
public class QBCShaichaBean {
    private String dictName;
    public String screenType;
    private int icon;

    public QBCShaichaBean(String dictName, String screenType, int icon) {
        this.dictName = dictName;
        this.screenType = screenType;
        this.icon = icon;
    }

    public String getDictName() {
        return dictName;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
