package checkout;

/**
 * The checkout screen's model: its flow, whose state holds the selected offer.
 */
public final class CheckoutModel {

    public final Flow flow = new Flow();

    public static final class Flow {
        public final State state = new State();
    }

    public static final class State {
        public Object selection;
    }
}
