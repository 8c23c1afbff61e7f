package components;

/**
 * The component that shows a screen's content.
 */
public class ContentComponent {
}
