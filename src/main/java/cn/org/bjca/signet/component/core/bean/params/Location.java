/*
 * Holds a position as altitude, latitude and longitude plus a time, all doubles with plain
 * accessors and no range checks.
 */
package cn.org.bjca.signet.component.core.bean.params;

/**
 * Position of the device.
 */
public class Location {
    private double altitude;
    private double latitude;
    private double longitude;
    /**
     * Time is a double rather than a long, and every field reads 0.0 until set, so an unset
     * position looks like a real one.
     */
    private double time;

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }
}
