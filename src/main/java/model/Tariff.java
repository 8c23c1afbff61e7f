package model;

/**
 * A tariff that the driver's profile offers: its id, the vehicle type it is for and its kind.
 */
public final class Tariff {
    public String id;
    public VehicleType vehicleType;
    public Object tariffType;

    @Override
    public String toString() {
        return "Tariff{id=" + id + ", vehicleType=" + vehicleType + ", tariffType=" + tariffType + "}";
    }
}
