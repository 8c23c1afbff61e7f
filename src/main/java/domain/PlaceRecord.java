package domain;

/**
 * A place with the profiles it refers to; either may be missing (null).
 */
public final class PlaceRecord {
    public final ProfileRecord primaryProfile;
    public final ProfileRecord secondaryProfile;

    public PlaceRecord(ProfileRecord primaryProfile, ProfileRecord secondaryProfile) {
        this.primaryProfile = primaryProfile;
        this.secondaryProfile = secondaryProfile;
    }
}
