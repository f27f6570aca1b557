/*
 * Wraps the service items counted for the chosen schemes. The list has a getter only, so it is
 * filled by parsing and stays null when the reply omits it.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import java.util.List;

/**
 * 群发选中方案后的统计，含其中的服务项
 */
public class QBCsendfangancountBean {
    private List<ServiceListBean> serviceList;

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    /**
     * Each item has a scene id, a name and a count, with the count kept as a string.
     */
    public static class ServiceListBean {
        private String sceneId;
        private String sceneName;
        private String count;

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

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
