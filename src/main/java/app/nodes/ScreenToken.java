package app.nodes;

/**
 * Identifies one screen instance; a screen is built for the token it is given.
 */
public final class ScreenToken {

    public final String name;

    public ScreenToken(String name) {
        this.name = name;
    }
}
