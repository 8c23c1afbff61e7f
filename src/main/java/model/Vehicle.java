package model;

/**
 * The driver's vehicle: its type, its registration number, brand, model, colour and year, as the
 * vehicle screen's fields name them.
 */
public final class Vehicle implements java.io.Serializable {
    public VehicleType type;
    public String number;
    public String brand;
    public String model;
    public String color;
    public int year;
}
