package rides;

/**
 * The ride's component: the tracker of the ride's selection (an app.location.SelectionTracker).
 */
public final class RideComponent {
    public final Object tracker;

    public RideComponent(Object tracker) {
        this.tracker = tracker;
    }
}
