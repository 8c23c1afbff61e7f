package model;

import domain.ProfileKey;

/**
 * A ride's status and when it took it.
 */
public final class StatusChange {
    public final ProfileKey status;
    public final long time;

    public StatusChange(ProfileKey status, long time) {
        this.status = status;
        this.time = time;
    }
}
