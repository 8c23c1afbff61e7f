package app.dispatch;

import java.util.List;

import domain.ProfileRecord;

public final class Lifecycle {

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
