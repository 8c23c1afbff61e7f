package formatters;

/**
 * Formats a place name for display: runs of white space become one space, and the ends are
 * trimmed. A missing name gives an empty text.
 */
public final class PlaceFormatter {

    public String format(String place) {
        if (place == null) {
            return "";
        }
        return place.trim().replaceAll("\\s+", " ");
    }
}
