package id;

import app.dispatch.ValueHolder;
import app.window.SlidingWindow;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

import model.ConfigSnapshot;

/**
 * The overlay drawn over the map from the server's config, and the two rate windows that its
 * requests go through: permits for each request's size, and one slot for each request.
 */
public final class MapOverlayController {
    public final Object permitWindow;
    public final Object requestLimiter;
    /** What redraw draws: the config, empty while hidden. */
    public final BehaviorSubject<Optional<ConfigSnapshot>> drawn = BehaviorSubject.createDefault(Optional.empty());
    public ConfigSnapshot config;
    public boolean visible;

    public MapOverlayController(SlidingWindow permitWindow, SlidingWindow requestWindow) {
        this.permitWindow = permitWindow;
        this.requestLimiter = new ValueHolder(requestWindow);
    }

    /** The overlay shows while it has a config. */
    public void refresh() {
        visible = config != null;
    }

    /** Draws the overlay anew; with force it is drawn even when nothing changed. */
    public void redraw(boolean animate, boolean force) {
        Optional<ConfigSnapshot> next = Optional.ofNullable(visible ? config : null);
        if (force || !next.equals(drawn.getValue())) {
            drawn.onNext(next);
        }
    }
}
