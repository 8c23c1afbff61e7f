package listing;

/**
 * A list on a screen that can be bound again to its items.
 */
public interface ListingController {

    void refresh();
}
