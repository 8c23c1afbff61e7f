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

    /**
     * Whether the form of these items may be left: it may once the source has items. The adapter
     * shows no errors itself, whatever showErrors asks.
     */
    public boolean validate(boolean showErrors) {
        return !source.items().isEmpty();
    }
}
