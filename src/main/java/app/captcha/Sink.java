package app.captcha;

/**
 * The device's network monitor, which the session is given.
 */
public interface Sink {
}
