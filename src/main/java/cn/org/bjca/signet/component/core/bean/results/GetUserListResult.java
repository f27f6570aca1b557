/*
 * Maps user id strings to user names in one HashMap, so a repeated id keeps only its last name and
 * iteration order is not defined.
 */
package cn.org.bjca.signet.component.core.bean.results;

import java.util.HashMap;

/**
 * Users with certificates on this device, by id, with their names.
 */
public class GetUserListResult extends SignetBaseResult {
    private HashMap<String, String> userListMap;

    public HashMap<String, String> getUserListMap() {
        return userListMap;
    }

    public void setUserListMap(HashMap<String, String> userListMap) {
        this.userListMap = userListMap;
    }
}
