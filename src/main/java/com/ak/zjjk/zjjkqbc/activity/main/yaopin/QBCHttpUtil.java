/*
 * Builds the request header map for the decision-support calls. Every map carries app-code, and
 * the session header is added only when a non-empty token is given, so the no-argument form never
 * sends one.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import com.github.fenlaza.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class QBCHttpUtil {

    public static Map<String, Object> getNewParamMap() {
        return getNewParamMap(null);
    }
    public static Map<String, Object> getNewParamMap(String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("app-code", "YOUR_APP_CODE");
        if(!StringUtils.isEmpty(token)){
            map.put("Commons-session", token);
        }
        return map;
    }
}
