package model;

/**
 * A location fix of the device, in degrees, with its accuracy in metres and the time it was taken
 * in milliseconds.
 */
public final class ConfigSnapshot implements java.io.Serializable {
    public final double latitude;
    public final double longitude;
    public final float accuracy;
    public final long timestamp;

    public ConfigSnapshot(double latitude, double longitude, float accuracy, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
    }

    public ConfigSnapshot copy() {
        return new ConfigSnapshot(latitude, longitude, accuracy, timestamp);
    }

    @Override
    public String toString() {
        return "ConfigSnapshot(" + latitude + ", " + longitude + ", accuracy=" + accuracy + ", time=" + timestamp + ")";
    }
}
