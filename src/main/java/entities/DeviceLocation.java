package entities;

/**
 * A location fix of the device, in degrees, with its accuracy in metres and the time it was taken
 * in milliseconds.
 */
public final class DeviceLocation {
    public final double latitude;
    public final double longitude;
    public final float accuracy;
    public final long timestamp;

    public DeviceLocation(double latitude, double longitude, float accuracy) {
        this(latitude, longitude, accuracy, 0L);
    }

    public DeviceLocation(double latitude, double longitude, float accuracy, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "DeviceLocation(" + latitude + ", " + longitude + ", accuracy=" + accuracy + ", time=" + timestamp + ")";
    }
}
