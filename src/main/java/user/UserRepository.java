package user;

/**
 * The signed-in user's data, as the user module provides it to the screens.
 */
public final class UserRepository {
}
