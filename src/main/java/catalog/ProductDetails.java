package catalog;

import model.Money;

/**
 * A product of the catalog: its id, its price and any introductory price.
 */
public final class ProductDetails {

    public final String id;
    public final Money price;
    public final IntroPrice introPrice;

    public ProductDetails(String id, Money price, IntroPrice introPrice) {
        this.id = id;
        this.price = price;
        this.introPrice = introPrice;
    }

    /**
     * A first-time price in minor units, which may be switched off.
     */
    public static final class IntroPrice {
        public final long amount;
        public final boolean disabled;

        public IntroPrice(long amount, boolean disabled) {
            this.amount = amount;
            this.disabled = disabled;
        }
    }
}
