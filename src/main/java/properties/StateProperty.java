package properties;

/**
 * A property slot that holds a state.
 */
public class StateProperty {
}
