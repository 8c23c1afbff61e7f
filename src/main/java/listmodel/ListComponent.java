package listmodel;

/**
 * A component that shows a list.
 */
public interface ListComponent {
}
