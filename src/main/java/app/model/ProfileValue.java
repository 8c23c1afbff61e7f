package app.model;

/**
 * The passenger's profile that a ride is booked on.
 */
public final class ProfileValue {
    public final ProfileType type;

    public ProfileValue(ProfileType type) {
        this.type = type;
    }
}
