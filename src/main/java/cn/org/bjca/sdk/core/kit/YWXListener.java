/*
 * A single callback; each public flow delivers its result as one JSON string through it.
 */
package cn.org.bjca.sdk.core.kit;

/**
 * Result listener of the SDK's public calls; the result is a JSON string with "status" and
 * "message" ("0" success, "3000" cancelled by the user).
 */
public interface YWXListener {
    void callback(String result);
}
