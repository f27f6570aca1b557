/*
 * Holds a label's display name and its code; the popup shows the name on a checkbox and hands back
 * the whole item, so the code travels with the choice.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import java.io.Serializable;

/**
 * One chronic-disease label of the group-send filter: name and label code.
 */
public class QBCBootom_Mbbzean implements Serializable {
    /**
     * Has only a getter and is set once by the constructor.
     */
    private String neam;
    private String type;

    public String getNeam() {
        return neam;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public QBCBootom_Mbbzean(String neam, String type) {
        this.neam = neam;
        this.type = type;
    }
}
