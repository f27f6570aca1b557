/*
 * Fields shared by request bodies: paging starts at page 1 with 20 rows, and each body builds its
 * own context.
 */
package com.ak.zjjk.zjjkqbc.config;

/**
 * @Description: 基本的请求Body
 */

public class QBCBaseBody {
    public int pageIndex = 1;
    public int pageSize = 20;

    public ContextBean context = new ContextBean();

    public static class ContextBean {
        private String clientIp = "";
        /**
         * Read from QBCAppConfig.terminal when the context is created, so a later change there
         * does not reach contexts already built.
         */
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
