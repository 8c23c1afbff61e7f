package components;

/**
 * A component that shows progress.
 */
public class ProgressComponent {
}
