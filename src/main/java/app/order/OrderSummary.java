package app.order;

/**
 * The summary of an order, as the wallet top-up for it starts from: the payment chosen on the
 * payment screen (app.payment.PaymentSelection), which its last step hands to the top-up.
 */
public class OrderSummary {
}
