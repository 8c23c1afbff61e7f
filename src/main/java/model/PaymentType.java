package model;

/**
 * How an order is paid: through the app, or by hand to the driver (cash or terminal), when no tip
 * can be added.
 */
public enum PaymentType {
    IN_APP_PAYMENT,
    AT_MANUAL_PAYMENT
}
