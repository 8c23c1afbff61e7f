package app.update;

/**
 * The in-app update's failures that are known: SILENT is neither logged nor counted, EXPECTED is
 * counted but not logged.
 */
public final class InAppUpdateErrors {
    public static final Throwable SILENT = new IllegalStateException("In-app update was not needed.");
    public static final Throwable EXPECTED = new IllegalStateException("In-app update was cancelled.");

    private InAppUpdateErrors() {
    }
}
