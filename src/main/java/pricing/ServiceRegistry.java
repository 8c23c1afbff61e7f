package pricing;

import com.lanviren.taxi.driver.widget.MultiSpinner;

import labels.ResourcesHolder;
import se.VehicleInfoType;

/**
 * The items of the vehicle options multi-spinner: every vehicle info type, whether the driver has
 * picked it, and its title from the resources.
 */
public final class ServiceRegistry implements MultiSpinner.ItemsAdapter<VehicleInfoType> {
    public final MultiSpinner<VehicleInfoType> spinner;
    public final VehicleInfoType[] items;
    /** Runs parallel to items. */
    public final boolean[] selected;
    public final ResourcesHolder resourcesHolder;

    public ServiceRegistry(MultiSpinner<VehicleInfoType> spinner, VehicleInfoType[] items,
            boolean[] selected, ResourcesHolder resourcesHolder) {
        this.spinner = spinner;
        this.items = items;
        this.selected = selected;
        this.resourcesHolder = resourcesHolder;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public VehicleInfoType getItem(int position) {
        return items[position];
    }

    @Override
    public String getTitle(int position) {
        return resourcesHolder.resources.getString(items[position].title);
    }

    @Override
    public boolean isSelected(int position) {
        return selected[position];
    }

    @Override
    public void setSelected(int position, boolean selected) {
        this.selected[position] = selected;
    }
}
