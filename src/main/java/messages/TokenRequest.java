package messages;

/**
 * Asks the pay gate for a Fawry payment, proven by the reCAPTCHA token.
 */
public final class TokenRequest {
    public String token;
}
