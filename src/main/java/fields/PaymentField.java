package fields;

/**
 * The payment state field of a presenter.
 */
public interface PaymentField {
}
