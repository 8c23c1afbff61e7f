package shared;

/**
 * The selection of a row in a list: the item that the row shows.
 */
public final class OfferEvent {

    public final Object item;

    public OfferEvent(Object item) {
        this.item = item;
    }
}
