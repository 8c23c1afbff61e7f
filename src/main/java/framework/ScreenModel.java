package framework;

import controls.ControlHost;

/**
 * The controls of one screen; the host assigns them after construction.
 */
public abstract class ScreenModel {

    public final ControlHost host;

    public ScreenModel(ControlHost host) {
        this.host = host;
    }
}
