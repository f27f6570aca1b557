/*
 * Only the ticket string is read back; it has no setter.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

/**
 * PC 端扫码登录绑定的结果
 */
public class QBCBindBean {
    private String ticket;

    public String getTicket() {
        return ticket;
    }
}
