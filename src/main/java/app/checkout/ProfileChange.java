package app.checkout;

import app.model.ProfileValue;

import domain.ProfileKey;

/**
 * The ride's status as it changed, with the passenger's profile (null when unknown).
 */
public final class ProfileChange {
    public final ProfileKey key;
    public final ProfileValue profile;

    public ProfileChange(ProfileKey key, ProfileValue profile) {
        this.key = key;
        this.profile = profile;
    }
}
