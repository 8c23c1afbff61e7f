package app.auth;

/**
 * Signs the driver in to the app's services.
 */
public interface Authenticator {
}
