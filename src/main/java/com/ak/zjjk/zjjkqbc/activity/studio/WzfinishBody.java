/*
 * Holds the order id that Wzfinish sends to the finish endpoint.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

public class WzfinishBody {

    /**
     * 订单id
     */
    public String id;
}
