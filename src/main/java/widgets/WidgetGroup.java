package widgets;

/**
 * The widgets of one screen, as its presenter holds them.
 */
public interface WidgetGroup {
}
