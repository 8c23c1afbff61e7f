package app.state;

/**
 * A button of a screen state.
 */
public class ButtonField extends Field {
}
