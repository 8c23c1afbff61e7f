package session;

/**
 * The key of the signed-in driver's profile.
 */
public final class ProfileKey {
}
