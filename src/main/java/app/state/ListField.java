package app.state;

/**
 * A list of a screen state.
 */
public class ListField extends Field {
}
