package app.model;

/**
 * The changes to the remote config that the config service sends.
 */
public final class SignInRequest {
    public boolean firstSignInCompleted;
}
