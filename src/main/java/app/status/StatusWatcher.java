package app.status;

/**
 * Follows the driver's status for the router of the screens (a ScreenOnController).
 */
public final class StatusWatcher {
    public final Object router;

    public StatusWatcher(Object router) {
        this.router = router;
    }
}
