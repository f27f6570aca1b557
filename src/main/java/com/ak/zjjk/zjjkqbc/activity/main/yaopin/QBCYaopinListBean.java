/*
 * Holds a result: retCode, which is read-only, and data, which holds a list of items, each with
 * id, name and type strings.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import java.io.Serializable;
import java.util.List;

/**
 * 辅助决策检索结果
 */
public class QBCYaopinListBean {
    private String retCode;
    private DataBean data;

    public String getRetCode() {
        return retCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * infos has no setter and may be null.
         */
        private List<InfosBean> infos;

        public List<InfosBean> getInfos() {
            return infos;
        }

        /**
         * Only this item type is Serializable. Because it is a static nested class, it carries no
         * reference to DataBean, so one item can be serialized on its own, while the outer beans
         * cannot be.
         */
        public static class InfosBean implements Serializable {
            private String id;
            private String name;
            private String type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
