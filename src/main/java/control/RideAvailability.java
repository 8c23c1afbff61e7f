package control;

/**
 * Tells the driver about a ride's places: describe gives the text shown for a place.
 */
public final class RideAvailability {

    public Description describe(Object place) {
        return new Description(place == null ? "" : place.toString());
    }

    public static final class Description {
        public final String text;

        public Description(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
