package pricing;

import com.lanviren.taxi.driver.widget.MultiSpinner;

import component.LayoutComponent;
import component.TextComponent;
import component.ViewComponent;

import labels.ResourcesHolder;
import se.VehicleInfoType;

/**
 * The items of the vehicle options multi-spinner: every vehicle info type, whether the driver has
 * picked it, and its title from the resources. Kind 1 (the second constructor) is instead the
 * order screen's service panel: the cancel progress panel with the service's title, layouts and
 * text.
 */
public final class ServiceRegistry implements MultiSpinner.ItemsAdapter<VehicleInfoType> {
    public final MultiSpinner<VehicleInfoType> spinner;
    public final VehicleInfoType[] items;
    /** Runs parallel to items. */
    public final boolean[] selected;
    public final ResourcesHolder resourcesHolder;
    public final ViewComponent panel;
    public final TextComponent title;
    public final LayoutComponent layout;
    public final LayoutComponent details;
    public final TextComponent text;
    public final int kind;

    public ServiceRegistry(MultiSpinner<VehicleInfoType> spinner, VehicleInfoType[] items,
            boolean[] selected, ResourcesHolder resourcesHolder) {
        this.spinner = spinner;
        this.items = items;
        this.selected = selected;
        this.resourcesHolder = resourcesHolder;
        this.panel = null;
        this.title = null;
        this.layout = null;
        this.details = null;
        this.text = null;
        this.kind = 0;
    }

    public ServiceRegistry(ViewComponent panel, TextComponent title, LayoutComponent layout, LayoutComponent details,
            TextComponent text, int kind) {
        this.spinner = null;
        this.items = null;
        this.selected = null;
        this.resourcesHolder = null;
        this.panel = panel;
        this.title = title;
        this.layout = layout;
        this.details = details;
        this.text = text;
        this.kind = kind;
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
