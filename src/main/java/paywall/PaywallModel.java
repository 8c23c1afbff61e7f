package paywall;

import catalog.ProductDetails;

/**
 * The paywall's model: the product on show and the exchange rate its prices are quoted at.
 */
public final class PaywallModel {

    public ProductDetails product;
    public double exchangeRate = 1.0;

    public ProductDetails currentProduct() {
        return product;
    }

    public double rate() {
        return exchangeRate;
    }
}
