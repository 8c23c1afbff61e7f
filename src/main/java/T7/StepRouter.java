package T7;

/**
 * Moves a multi-step form on to its next screen.
 */
public interface StepRouter {
    void openNext();
}
