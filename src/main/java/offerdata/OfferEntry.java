package offerdata;

/**
 * One entry of an offer's list: what it shows.
 */
public final class OfferEntry {
    public final Object content;

    public OfferEntry(Object content) {
        this.content = content;
    }
}
