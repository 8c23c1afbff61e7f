package properties;

/**
 * A property slot that carries events.
 */
public class EventProperty {
}
