package app.screens;

import app.nodes.ScreenToken;

/**
 * The base of the screens: each holds the token that it was built for.
 */
public abstract class BaseScreen {

    public final ScreenToken token;

    protected BaseScreen(ScreenToken token) {
        this.token = token;
    }
}
