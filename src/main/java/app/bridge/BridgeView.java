package app.bridge;

import components.BoundView;

/**
 * A bridge step's screen component.
 */
public final class BridgeView {
    public final BoundView screen;

    public BridgeView(BoundView screen) {
        this.screen = screen;
    }
}
