/*
 * Serializable group with alias, images and a list of PageListBean pages, plus the is flag for
 * selection on the screen. Every page value is a String, enabledFlag included, so callers compare
 * text rather than booleans.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import java.io.Serializable;
import java.util.List;

/**
 * A mini-app group with its pages; "is" marks the group chosen on the screen.
 */
public class QBCWyyBean implements Serializable {
    private String alias;
    private String images;
    /**
     * Has no setter, so pages arrive only with parsed data, and the list may be null.
     */
    private List<PageListBean> pageList;
    /**
     * Defaults to false, and setIs is the only way to change it here. Nothing in this class clears
     * the flag on other groups.
     */
    private boolean is;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getImages() {
        return images;
    }

    public List<PageListBean> getPageList() {
        return pageList;
    }

    /**
     * Named isIs by the bean convention for a boolean field called is.
     */
    public boolean isIs() {
        return is;
    }

    public void setIs(boolean is) {
        this.is = is;
    }

    /**
     * One page of a group. images has only a getter, while every other field can also be set.
     */
    public static class PageListBean implements Serializable {
        private String alias;
        private String code;
        private String condition;
        private String images;
        private String notice;
        /**
         * pathConfig, condition and scene are plain strings; this class does not parse or check
         * them.
         */
        private String pathConfig;
        private String scene;
        /**
         * Text, so its allowed values are not fixed by this class.
         */
        private String enabledFlag;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getImages() {
            return images;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getPathConfig() {
            return pathConfig;
        }

        public void setPathConfig(String pathConfig) {
            this.pathConfig = pathConfig;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public String getEnabledFlag() {
            return enabledFlag;
        }

        public void setEnabledFlag(String enabledFlag) {
            this.enabledFlag = enabledFlag;
        }
    }
}
