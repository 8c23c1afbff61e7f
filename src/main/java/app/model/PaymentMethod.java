package app.model;

/**
 * How a ride is paid: in cash to the driver, or by card at the driver's terminal.
 */
public enum PaymentMethod {
    CASH,
    TERMINAL
}
