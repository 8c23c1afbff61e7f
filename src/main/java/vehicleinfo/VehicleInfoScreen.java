package vehicleinfo;

/** The screen of the facts about the driver's vehicle. */
public interface VehicleInfoScreen {
}
