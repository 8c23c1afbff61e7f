package listeners;

/**
 * The type under which the components that listen to the app's events are registered.
 */
public interface ListenerMarker {
}
