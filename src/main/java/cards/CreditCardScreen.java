package cards;

/**
 * The screen where the driver adds a credit card.
 */
public interface CreditCardScreen {
}
