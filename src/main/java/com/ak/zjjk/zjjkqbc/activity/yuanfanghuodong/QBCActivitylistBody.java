/*
 * Adds only the organisation code to the paging fields inherited from QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Request for the activities of an organisation; paging comes from QBCBaseBody.
 */
public class QBCActivitylistBody extends QBCBaseBody {
    /**
     * Public and null until assigned.
     */
    public String orgCode;
}
