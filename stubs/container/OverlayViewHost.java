package container;

/**
 * Stand-in for Compose UI graphics' layer renderer; Compose UI is not linked here. The frame that
 * holds the views of drawn layers.
 */
public interface OverlayViewHost {

    void invalidateLayers();
}
