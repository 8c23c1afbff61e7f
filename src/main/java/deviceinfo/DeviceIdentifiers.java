package deviceinfo;

/**
 * The device's identifiers that the app keeps (each null until known).
 */
public final class DeviceIdentifiers {
    public String appsFlyerId;
    public String advertisingId;
    public String osVersion;
    public String firebaseInstanceId;
}
