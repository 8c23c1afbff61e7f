package fields;

/**
 * A field of a presenter that holds the details of an order or of a customer.
 */
public interface ServiceContainer {
}
