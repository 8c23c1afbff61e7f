package app.dispatch;

import java.util.List;
import java.util.Objects;

import app.location.DetailHolder;
import app.location.HeaderHolder;
import app.location.PlaceHolder;
import app.location.SelectionTracker;

import domain.ProfileRecord;

/**
 * The holders that a component's screens share: the places, details and headers that follow their
 * sources, and the session's selection. A component made for a screen gets its parent's.
 */
public final class Lifecycle {
    public final PlaceHolder places;
    public final DetailHolder details;
    public final HeaderHolder headers;
    public final SelectionTracker selection;

    /** A lifecycle without holders, for the static lookup's users. */
    public Lifecycle() {
        this(null, null, null, null);
    }

    public Lifecycle(PlaceHolder places, DetailHolder details, HeaderHolder headers, SelectionTracker selection) {
        this.places = places;
        this.details = details;
        this.headers = headers;
        this.selection = selection;
    }

    /** Before a component hands out what follows the holders: each of them must be there. */
    public Lifecycle start() {
        Objects.requireNonNull(places);
        Objects.requireNonNull(details);
        Objects.requireNonNull(headers);
        Objects.requireNonNull(selection);
        return this;
    }

    /** The payment screens' name for start(). */
    public Lifecycle prepare() {
        return start();
    }

    /** The first profile of the list with the given key, or null. */
    public static ProfileRecord find(List list, String key) {
        for (Object item : list) {
            ProfileRecord profile = (ProfileRecord) item;
            if (profile.key.equals(key)) {
                return profile;
            }
        }
        return null;
    }
}
