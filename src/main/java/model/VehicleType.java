package model;

/**
 * The kinds of vehicle that tariffs are made for.
 */
public enum VehicleType {
}
