package cn.org.bjca.signet.component.core.bean.params;

public class ProjectCompatibility {
    private String projectSuffix;
    private String ywqDevice;

    public String getprojectSuffix() {
        return projectSuffix;
    }

    public void setProjectSuffix(String projectSuffix) {
        this.projectSuffix = projectSuffix;
    }

    public String getYwqDevice() {
        return ywqDevice;
    }

    public void setYwqDevice(String ywqDevice) {
        this.ywqDevice = ywqDevice;
    }
}
