package communication;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Tests trips against the given session's trip. Mode 3 passes the trips other than it, told
 * apart by their details' id.
 */
public final class SessionPredicate implements Predicate {
    public final SessionEvent session;
    public final int mode;

    public SessionPredicate(SessionEvent session, int mode) {
        this.session = session;
        this.mode = mode;
    }

    @Override
    public boolean test(Object other) {
        switch (mode) {
            case 3:
                return !Objects.equals(((SessionEvent) other).getDetails().id, session.getDetails().id);
            default:
                throw new IllegalStateException("No session test of mode " + mode);
        }
    }
}
