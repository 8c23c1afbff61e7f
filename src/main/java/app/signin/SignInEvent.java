package app.signin;

/**
 * What the sign-in presenter asks its view to show.
 */
public enum SignInEvent {
    SHOW_VERIFICATION_ERROR
}
