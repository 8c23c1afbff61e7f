package widgets;

/**
 * Owns a screen model and assigns its widgets.
 */
public interface WidgetGroupOwner {
}
