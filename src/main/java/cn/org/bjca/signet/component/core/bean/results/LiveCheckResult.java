/*
 * Holds the bestFace string of a live check next to the inherited error code and message.
 */
package cn.org.bjca.signet.component.core.bean.results;

/**
 * Best face image of a live check.
 */
public class LiveCheckResult extends SignetBaseResult {
    private String bestFace;

    public void setBestFace(String bestFace) {
        this.bestFace = bestFace;
    }
}
