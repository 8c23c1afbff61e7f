package components;

/**
 * A component that shows a label.
 */
public class LabelComponent {
}
