/*
 * Holds the identifiers an order message needs to look its records up: a single recipeMasterId, a
 * prescribeGroupNo, a list of ids and the uiType string. All are compared as text and all start as
 * null.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.io.Serializable;
import java.util.List;

/**
 * Content of a prescription / exam / lab order message; uiType: 0, 1 prescription, 2 exam, 3 lab.
 */
public class QBCChufangdanBean implements Serializable {
    private String uiType;
    private String recipeMasterId;
    private String prescribeGroupNo;
    /**
     * recipeMasterIds carries several record ids beside the single recipeMasterId; it has no
     * default and is null unless set.
     */
    private List<String> recipeMasterIds;

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public String getRecipeMasterId() {
        return recipeMasterId;
    }

    public String getPrescribeGroupNo() {
        return prescribeGroupNo;
    }

    public List<String> getRecipeMasterIds() {
        return recipeMasterIds;
    }

    public void setRecipeMasterIds(List<String> recipeMasterIds) {
        this.recipeMasterIds = recipeMasterIds;
    }
}
