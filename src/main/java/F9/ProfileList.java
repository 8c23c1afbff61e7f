package F9;

import java.util.List;

/**
 * The driver's work profiles to choose from; includeEmpty says whether "no profile" may be chosen
 * too. profiles may be null when none were loaded.
 */
public final class ProfileList {
    public List<Entry> profiles;
    public boolean includeEmpty;

    public int size() {
        return profiles == null ? 0 : profiles.size();
    }

    /** A work profile and its place in the list that the server gave. */
    public static final class Entry {
        public final int position;
        public final String name;

        public Entry(int position, String name) {
            this.position = position;
            this.name = name;
        }
    }
}
