package app.captcha;

/**
 * The callback that a finished token request is reported to.
 */
public interface ServiceContainer {
}
