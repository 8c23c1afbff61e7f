package items;

import util.OfferEvent;

/**
 * A row of extra fields: a title, a subtitle, the offer's value and a footer.
 */
public final class ExtraFieldsItem {
    public final String title;
    public final String subtitle;
    public final OfferEvent offer;
    public final String footer;

    public ExtraFieldsItem(String title, String subtitle, OfferEvent offer, String footer) {
        this.title = title;
        this.subtitle = subtitle;
        this.offer = offer;
        this.footer = footer;
    }
}
