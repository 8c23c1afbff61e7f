package session;

import domain.ProfileKey;

/**
 * A change of the ride in the driver's session: the ride's status and the value that came with
 * the change (null when none).
 */
public final class SessionEvent {

    public final ProfileKey status;
    public final Object payload;

    public SessionEvent(ProfileKey status, Object payload) {
        this.status = status;
        this.payload = payload;
    }

    public ProfileKey getStatus() {
        return status;
    }

    public Object getValue() {
        return payload;
    }
}
