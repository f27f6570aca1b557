/*
 * A shared base for request bodies that defaults to the first page of 20 rows and carries a
 * context with the client IP and terminal.
 */
package com.ak.commonlibrary.rxandroid;

import com.ak.commonlibrary.config.CommonConfig;

/**
 * 请求体的公共部分：分页参数和上下文信息
 */
public class IMBaseBody {
    //默认的都是分页
    public int pageIndex = 1;
    public int pageSize = 20;

    public ContextBean context = new ContextBean();

    public static class ContextBean {

        private String clientIp = ""; // 客户端ip

        /**
         * Copied from CommonConfig.terminal when the object is built, so later changes to that
         * field do not reach bodies that already exist.
         */
        private String terminal = CommonConfig.terminal;// 终端，默认取CommonConfig.terminal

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
