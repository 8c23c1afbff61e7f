package offers;

import catalog.ProductDetails;

import java.util.Collections;
import java.util.List;

import pricing.PriceInfo;

/**
 * What the paywall offers: the price lines, the product and its price; NONE offers nothing.
 */
public final class OfferState {

    public static final OfferState NONE = new OfferState(Collections.emptyList(), null, null);

    public final List<?> lines;
    public final ProductDetails product;
    public final PriceInfo price;

    public OfferState(List<?> lines, ProductDetails product, PriceInfo price) {
        this.lines = lines;
        this.product = product;
        this.price = price;
    }
}
