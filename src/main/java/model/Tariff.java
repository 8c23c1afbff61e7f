package model;

/**
 * A tariff that the driver's profile offers: its id, the vehicle type it is for and its kind. An
 * order's details carry their tariff over the wire.
 */
public final class Tariff implements java.io.Serializable {
    public String id;
    public VehicleType vehicleType;
    public Object tariffType;
    /** Whether a finished order shows the customer's fee rather than the cost. */
    public boolean customerFeeEnabled;

    @Override
    public String toString() {
        return "Tariff{id=" + id + ", vehicleType=" + vehicleType + ", tariffType=" + tariffType + "}";
    }
}
