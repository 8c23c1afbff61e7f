package se;

/**
 * The kinds of facts about a vehicle that the driver gives.
 */
public enum VehicleInfoType {
}
