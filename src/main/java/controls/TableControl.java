package controls;

/**
 * A control that shows a table of values.
 */
public class TableControl {
}
