package traffic;

import app.prefs.PreferenceStore;

import callbacks.SharedCallback;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The traffic layer of the main screen's map: whether it is on (kept in the driver's preferences)
 * and the view it is shown on. onChange runs after each change.
 */
public final class TrafficStateController {
    public static final String PREFERENCE = "traffic_enabled";

    public final Object platform;
    public final PreferenceStore preferences;
    public final Object settings;
    public final Object locationSource;
    public final Runnable onChange;
    /** The main screen that owns the controller. */
    public final Object owner;
    public final TrafficState state = new TrafficState();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Disposable subscription;
    public boolean destroyed;
    /** The main screen's view while one is attached. */
    public Object view;

    public TrafficStateController(Object platform, PreferenceStore preferences, Object settings, Object locationSource, Runnable onChange, SharedCallback ownerCallback) {
        this.platform = platform;
        this.preferences = preferences;
        this.settings = settings;
        this.locationSource = locationSource;
        this.onChange = onChange;
        this.owner = ownerCallback.target;
        state.enabled = preferences != null && Boolean.parseBoolean(preferences.get(PREFERENCE));
    }

    public void setEnabled(boolean enabled) {
        state.enabled = enabled;
        if (preferences != null) {
            preferences.putString(PREFERENCE, String.valueOf(enabled));
        }
    }

    /** The map says whether traffic can be shown; unavailable traffic is off. */
    public void apply(boolean available) {
        if (!available && state.enabled && !destroyed) {
            state.enabled = false;
            onChange.run();
        }
    }

    public void attach(Object view) {
        this.view = view;
    }

    public static final class TrafficState {
        public boolean enabled;
    }
}
