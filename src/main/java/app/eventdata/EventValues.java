package app.eventdata;

/**
 * Checks on the values that go into analytics events.
 */
public final class EventValues {

    private EventValues() {
    }

    /**
     * Whether the value holds more than blanks.
     */
    public static boolean isPresent(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
