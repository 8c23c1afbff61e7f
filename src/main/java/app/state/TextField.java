package app.state;

/**
 * A text of a screen state.
 */
public class TextField extends Field {
}
