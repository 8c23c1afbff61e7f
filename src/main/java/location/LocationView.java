package location;

/**
 * The view of the location screen, which its presenter is attached to.
 */
public interface LocationView extends app.screens.ScreenContract {
}
