package region;

/**
 * The screen where the driver picks a region (RegionPickerActivity).
 */
public interface RegionPickerView {
}
