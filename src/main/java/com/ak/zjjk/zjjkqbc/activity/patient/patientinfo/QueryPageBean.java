/*
 * The outer class has no fields of its own and only serves as a namespace for the nested entry
 * type. Results are therefore handled as lists of QueryPageBean.ListBean.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

/**
 * 居民服务包查询结果
 */
public class QueryPageBean {

    /**
     * 一个已签的服务包
     */
    public static class ListBean {
        /**
         * id and sceneId are separate values; nothing here links either one to labelCode, and all
         * three are stored as given.
         */
        private String id;
        private String sceneId;
        private String sceneName;
        private String labelCode;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public String getLabelCode() {
            return labelCode;
        }

        public void setLabelCode(String labelCode) {
            this.labelCode = labelCode;
        }
    }
}
