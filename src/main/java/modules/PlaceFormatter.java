package modules;

/**
 * Formats the place of a job for display, as formatters.PlaceFormatter does.
 */
public final class PlaceFormatter {
    /** A formatted place. */
    public static final class Text {
        public final String text;

        public Text(String text) {
            this.text = text;
        }

        public String toText() {
            return text;
        }
    }

    public Text format(String place) {
        return new Text(new formatters.PlaceFormatter().format(place));
    }
}
