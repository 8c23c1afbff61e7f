package Fa;

/**
 * The types of an order's additional values.
 */
public enum AdditionalType {
}
