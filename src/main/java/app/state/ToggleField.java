package app.state;

/**
 * A choice of a screen state that the driver turns on or off.
 */
public class ToggleField extends Field {
}
