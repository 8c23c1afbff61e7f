package listener;

/**
 * The root of the app's listener interfaces.
 */
public interface BaseListener {
}
