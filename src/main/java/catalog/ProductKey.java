package catalog;

/**
 * Names a product by its id.
 */
public final class ProductKey {

    public final String id;

    public ProductKey(String id) {
        this.id = id;
    }
}
