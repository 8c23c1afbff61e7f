/*
 * Holds five device identifiers together as one value; every field is final and set once by the
 * constructor, with no null checks.
 */
package records;

/**
 * The device's ids that the app keeps as tags.
 */
public final class DeviceIds {
    /**
     * Typed Object, unlike the other ids, which are strings.
     */
    public final Object installationId;
    public final String appsFlyerId;
    public final String advertisingId;
    public final String osVersion;
    public final String firebaseInstanceId;

    public DeviceIds(Object installationId, String appsFlyerId, String advertisingId, String osVersion, String firebaseInstanceId) {
        this.installationId = installationId;
        this.appsFlyerId = appsFlyerId;
        this.advertisingId = advertisingId;
        this.osVersion = osVersion;
        this.firebaseInstanceId = firebaseInstanceId;
    }
}
