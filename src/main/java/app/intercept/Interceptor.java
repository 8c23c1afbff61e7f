package app.intercept;

/**
 * Looks at each request of the captcha pipeline before it goes out.
 */
public final class Interceptor {
}
