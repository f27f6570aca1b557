/*
 * Holds a project suffix and the ywqDevice setting, both read-only here. The suffix getter is
 * named getprojectSuffix, and callers must use that exact spelling.
 */
package cn.org.bjca.signet.component.core.bean.params;

/**
 * Settings of assets/projectCompatibility.json.
 */
public class ProjectCompatibility {
    private String projectSuffix;
    private String ywqDevice;

    public String getprojectSuffix() {
        return projectSuffix;
    }

    public String getYwqDevice() {
        return ywqDevice;
    }
}
