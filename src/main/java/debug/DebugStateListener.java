package debug;

/**
 * Follows the app's debug mode.
 */
public interface DebugStateListener {
    void onStateChanged(DebugState state);
}
