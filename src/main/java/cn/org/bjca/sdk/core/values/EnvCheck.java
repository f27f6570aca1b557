/*
 * Resolves the server base URL for an environment; the envType argument is not consulted, so every
 * environment gets the same address.
 */
package cn.org.bjca.sdk.core.values;

/**
 * Server address of each environment. The signing service runs on this machine (the stand-in in
 * stubs/), so the public environment points at the local host.
 */
public class EnvCheck {

    /**
     * Address of the signing service; "signing.server.url" overrides it.
     */
    public static final String LOCAL_SERVER_URL = "http://localhost:18090/";

    public static String getUrlByEnvType(EnvType envType) {
        String url = System.getProperty("signing.server.url");
        if (url == null || url.length() == 0) {
            url = LOCAL_SERVER_URL;
        }
        // Adds a missing trailing slash, so DoctorUrl's paths join with exactly one separator.
        return url.endsWith("/") ? url : url + "/";
    }
}
