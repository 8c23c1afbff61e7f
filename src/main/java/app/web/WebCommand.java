package app.web;

/**
 * The command of a web flow: its argument is the request to post to a page.
 */
public enum WebCommand {
    POST_URL
}
