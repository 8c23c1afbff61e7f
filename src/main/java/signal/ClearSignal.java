package signal;

/**
 * The signal that what is shown must be cleared; it carries nothing, so one instance serves.
 */
public final class ClearSignal {

    public static final ClearSignal INSTANCE = new ClearSignal();

    private ClearSignal() {
    }
}
