package binding;

/**
 * The settings model of an offer screen's touch handling.
 */
public final class ItemSettingsModel {
    /** Runs before each touch event that the screen dispatches; null for none. */
    public Runnable touchAction;
}
