package support;

/**
 * Small helpers on states.
 */
public final class Helpers {
    private Helpers() {
    }

    /** The state's number: an enum's ordinal, or the number itself. */
    public static int ordinalOf(Object state) {
        return state instanceof Enum ? ((Enum<?>) state).ordinal() : ((Number) state).intValue();
    }
}
