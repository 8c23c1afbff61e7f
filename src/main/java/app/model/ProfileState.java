package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver's profile as the sign-in reports it: the entries still to fill in and whether a
 * change of it waits for review.
 */
public final class ProfileState {
    public final List<Object> entries = new ArrayList<>();
    public boolean hasPending;

    public int count() {
        return entries.size();
    }
}
