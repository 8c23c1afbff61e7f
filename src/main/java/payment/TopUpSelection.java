package payment;

import domain.TopUpMethod;

/**
 * What the driver picked for a top-up: the method and the merchant.
 */
public final class TopUpSelection {
    public TopUpMethod method;
    public Merchant merchant;

    public TopUpSelection(TopUpMethod method, Merchant merchant) {
        this.method = method;
        this.merchant = merchant;
    }
}
