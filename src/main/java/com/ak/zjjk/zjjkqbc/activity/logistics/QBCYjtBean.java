/*
 * Holds only the tracking number, which is read through its getter after parsing fills the private
 * field.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import java.io.Serializable;

/**
 * The reply to an express order: its tracking number.
 */
public class QBCYjtBean implements Serializable {
    private String expressNo;

    public String getExpressNo() {
        return expressNo;
    }
}
