package listing;

/**
 * How a product is listed in the store: its title.
 */
public final class Listing {

    public final String title;

    public Listing(String title) {
        this.title = title;
    }
}
