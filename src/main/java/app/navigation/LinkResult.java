package app.navigation;

/**
 * A link built for the app to open.
 */
public final class LinkResult {
    public String link;
}
