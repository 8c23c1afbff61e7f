package app.captcha;

/**
 * The environment through which the reCAPTCHA manager's requests travel.
 */
public interface Transport {
}
