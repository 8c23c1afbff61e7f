package app.request;

/**
 * A request that a web flow posts to a page.
 */
public final class PostRequest {
}
