package properties;

/**
 * A property slot that holds callbacks.
 */
public class CallbackProperty {
}
