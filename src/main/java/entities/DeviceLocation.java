package entities;

/**
 * A location fix of the device, in degrees, with its accuracy in metres.
 */
public final class DeviceLocation {
    public final double latitude;
    public final double longitude;
    public final float accuracy;

    public DeviceLocation(double latitude, double longitude, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}
