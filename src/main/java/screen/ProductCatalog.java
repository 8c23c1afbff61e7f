package screen;

import java.util.HashMap;
import java.util.Map;

/**
 * The products that a screen offers, by id.
 */
public final class ProductCatalog {

    public final Map<String, Object> detailsById = new HashMap<>();
}
