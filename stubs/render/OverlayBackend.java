package render;

import container.OverlayViewHost;

/**
 * Stand-in for Compose UI graphics' layer renderer; Compose UI is not linked here. Drawing a layer
 * as a view in an overlay frame, which here redraws that frame.
 */
public final class OverlayBackend implements RenderBackend {
    public final OverlayViewHost host;

    public OverlayBackend(OverlayViewHost host) {
        this.host = host;
    }

    @Override
    public void invalidate() {
        host.invalidateLayers();
    }
}
