/*
 * Request body that carries only one public, unchecked sceneId string.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

public class QBCDataurgetBody {
    public String sceneId;//签章场景关联id

}
