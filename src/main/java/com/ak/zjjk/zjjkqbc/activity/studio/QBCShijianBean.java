/*
 * Serializable holder of a slot's text and a selection flag, so slots can be put into an Intent or
 * Bundle; the flag starts false until setIs sets it.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import java.io.Serializable;

/**
 * One reception time slot in the service settings; "is" marks the chosen one.
 */
public class QBCShijianBean implements Serializable {
    private String shijian;
    private boolean is;

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public boolean isIs() {
        return is;
    }

    public void setIs(boolean is) {
        this.is = is;
    }
}
