package Md;

/**
 * How a ride is paid.
 */
public enum PaymentMode {
}
