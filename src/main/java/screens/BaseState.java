package screens;

import handlers.HandlerHost;

/**
 * The state of a screen whose handler slots are filled by its host after construction.
 */
public abstract class BaseState {

    public final HandlerHost host;

    public BaseState(HandlerHost host) {
        this.host = host;
    }
}
