package formatting;

/**
 * Joins the parts of a text that a screen shows.
 */
public final class TextFormatter {

    /** The parts, separated by single spaces. */
    public String format(Object first, Object second) {
        return first + " " + second;
    }
}
