/*
 * Holds what the core reports about one document in four plain string fields next to the inherited
 * error code and message, all null until their setters run.
 */
package cn.org.bjca.signet.component.core.bean.results;

/**
 * Status, address, location and signer image of a document.
 */
public class DocuInfoResult extends SignetBaseResult {
    /**
     * Kept as the raw status string; nothing here checks or converts its value.
     */
    private String docuStatus;
    private String docuURL;
    private String location;
    /**
     * Named persionSingImage as is; its getter and setter use the same spelling, so callers must
     * match it exactly.
     */
    private String persionSingImage;

    public String getDocuStatus() {
        return docuStatus;
    }

    public void setDocuStatus(String docuStatus) {
        this.docuStatus = docuStatus;
    }

    public String getDocuURL() {
        return docuURL;
    }

    public void setDocuURL(String docuURL) {
        this.docuURL = docuURL;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPersionSingImage() {
        return persionSingImage;
    }

    public void setPersionSingImage(String persionSingImage) {
        this.persionSingImage = persionSingImage;
    }
}
