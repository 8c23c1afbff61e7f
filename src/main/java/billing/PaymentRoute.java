package billing;

/**
 * The account that the pay gate charges a payment to.
 */
public final class PaymentRoute {
    public final String account;

    public PaymentRoute(String account) {
        this.account = account;
    }
}
