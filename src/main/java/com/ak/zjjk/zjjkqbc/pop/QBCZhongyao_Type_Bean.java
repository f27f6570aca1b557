/*
 * A serializable entry made of a display name, an icon resource id and a physic class, all set by
 * the constructor. The three dept fields stay null unless assigned directly.
 */
package com.ak.zjjk.zjjkqbc.pop;

import java.io.Serializable;

public class QBCZhongyao_Type_Bean implements Serializable {
    public String name;
    public int icon;
    public String deptTypeClass;
    public String deptTypeName;
    public String deptTypeCode;
    public String physicClass;

    public QBCZhongyao_Type_Bean( String name, int icon,String physicClass) {

        this.name = name;
        this.icon = icon;
        this.physicClass = physicClass;
    }

}
