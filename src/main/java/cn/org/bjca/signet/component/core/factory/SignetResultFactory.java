/*
 * Keeps one static map that every request writes into and every factory reads, so only one request
 * outcome can sit in it at a time.
 */
package cn.org.bjca.signet.component.core.factory;

import java.util.HashMap;

/**
 * Base of the result factories. The core's runnables and screens write their outcome into the
 * shared resultMap (ERR_CODE, ERR_MSG and the values of the request); a factory turns it into the
 * result bean of its callback and then clears it.
 */
public class SignetResultFactory {

    /**
     * Static and shared by all callers, so an outcome that is not cleared before the next request
     * starts has its keys mixed with the next one.
     */
    public static HashMap<String, Object> resultMap = new HashMap<>();

    /**
     * Marks the current request as successful.
     */
    public static void putSuccessInfo() {
        // Adds or overwrites only ERR_CODE and ERR_MSG; any values already in the map for the
        // request stay in place.
        resultMap.put("ERR_CODE", "0x00000000");
        resultMap.put("ERR_MSG", "成功");
    }

    /**
     * Empties the map, so a factory reads each outcome only once.
     */
    public static void clearData() {
        // Call only after the factory has copied what it needs, since a read after this finds no
        // ERR_CODE.
        resultMap.clear();
    }
}
