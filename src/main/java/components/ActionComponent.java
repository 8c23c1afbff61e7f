package components;

/**
 * A component that the user acts on, such as an icon or a button.
 */
public class ActionComponent {
}
