package properties;

/**
 * A property slot that holds a store.
 */
public class StoreProperty {
}
