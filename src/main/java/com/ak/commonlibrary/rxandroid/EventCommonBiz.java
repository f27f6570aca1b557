/*
 * Event types shared across the app: an empty marker for forced logout, and a holder carrying a
 * failed request's log text.
 */
package com.ak.commonlibrary.rxandroid;

/**
 * 公共的EventBus事件
 */
public class EventCommonBiz {

    /**
     * 登录过期，强制退出登录
     */
    public static class ForceLogoutEvent {
    }

    /**
     * 接口出错时的请求日志
     */
    public static class ErreoInfoLog {
        /**
         * Set only by the constructor; no setter exists.
         */
        private String msg;

        public ErreoInfoLog(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }
}
