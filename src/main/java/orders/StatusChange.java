package orders;

import domain.ProfileKey;

/**
 * A change of an order's status that the driver made.
 */
public final class StatusChange {
    public final ProfileKey status;

    public StatusChange(ProfileKey status) {
        this.status = status;
    }
}
