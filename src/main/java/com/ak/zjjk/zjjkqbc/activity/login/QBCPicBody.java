/*
 * Request body that carries a token, captcha type and point data, plus paging defaults and a
 * nested context holding the client IP and terminal.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

public class QBCPicBody {


    public String token;
    public String captchaType;
    public String pointJson;

    /**
     * Paging defaults to page 1 with 20 items.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Each body gets its own context. Terminal defaults to QBCAppConfig.terminal and clientIp to
     * an empty string.
     */
    public QBCPicBody.ContextBean context = new QBCPicBody.ContextBean();


    public static class ContextBean {

        private String clientIp = "";
        private String terminal = QBCAppConfig.terminal;

        public String getClientIp() {
            return clientIp;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }

        public String getTerminal() {
            return terminal;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }
    }
}
