package model;

/**
 * Why the server did not delete the driver's profile: its message, which the profile screen shows.
 */
public final class DeleteProfileFailure {
    public final String message;

    public DeleteProfileFailure(String message) {
        this.message = message;
    }
}
