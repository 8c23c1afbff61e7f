package paymentchange;

/**
 * The screen where the driver changes the payment of a trip, as its presenter sees it.
 */
public interface PaymentChangeView {
}
