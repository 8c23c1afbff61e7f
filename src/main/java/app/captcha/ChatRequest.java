package app.captcha;

/**
 * A ready reCAPTCHA client, through which tokens are requested.
 */
public interface ChatRequest {
}
