package model;

/**
 * The driver's vehicle.
 */
public final class Vehicle {
    public VehicleType type;
}
