package adapters;

import items.ItemSource;
import screens.ScreenHost;

/**
 * Joins a screen's host to the source of its items.
 */
public class BaseItemAdapter {
    public final ScreenHost host;
    public final ItemSource source;

    public BaseItemAdapter(ScreenHost host, ItemSource source) {
        this.host = host;
        this.source = source;
    }
}
