package orders;

/**
 * The pickup of an offered order: its point and the time to get there, as a text.
 */
public interface OrderSummary {

    Object pickupPoint();

    String arrivalText();
}
