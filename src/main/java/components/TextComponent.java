package components;

/**
 * A component that shows a text.
 */
public class TextComponent {
}
