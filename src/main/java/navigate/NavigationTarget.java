package navigate;

import model.ConfigSnapshot;

/** Where the view is asked to navigate with: the navigation app the driver chose and the point's location. */
public final class NavigationTarget {
    public final Object provider;
    public final ConfigSnapshot location;

    public NavigationTarget(Object provider, ConfigSnapshot location) {
        this.provider = provider;
        this.location = location;
    }
}
