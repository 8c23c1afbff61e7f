package app.errors;

/**
 * A phone verification error that the sign-in screen shows, by its code.
 */
public final class VerificationErrors {
    public final int code;

    public VerificationErrors(int code) {
        this.code = code;
    }
}
