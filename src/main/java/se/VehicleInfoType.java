package se;

/**
 * The kinds of facts about a vehicle that the driver gives.
 */
public enum VehicleInfoType {
    ;

    /** The string resource of the type's title (the vehicle options spinner shows it). */
    public final int title;

    VehicleInfoType(int title) {
        this.title = title;
    }
}
