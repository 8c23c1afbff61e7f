package failures;

/**
 * A failure to show the user: the server's title and message, each null when it gave none.
 */
public final class AppError {
    public final String title;
    public final String message;

    public AppError(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
