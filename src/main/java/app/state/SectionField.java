package app.state;

/**
 * A section of a screen state that opens to show more.
 */
public class SectionField extends Field {
}
