package controls;

/**
 * A control that shows or edits one value.
 */
public class ValueControl {
}
