package app.captcha;

/**
 * The connection that captcha requests go over.
 */
public interface Connection {
}
