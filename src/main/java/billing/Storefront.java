package billing;

import java.util.Map;

/**
 * The store that the app sells through, with its entries by product id.
 */
public final class Storefront {

    public final Map<String, Object> entries;

    public Storefront(Map<String, Object> entries) {
        this.entries = entries;
    }
}
