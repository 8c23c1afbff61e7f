package components;

/**
 * A component that shows a view.
 */
public class ViewComponent {
}
