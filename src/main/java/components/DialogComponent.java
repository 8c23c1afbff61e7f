package components;

/**
 * A component that shows a dialog.
 */
public class DialogComponent {
}
