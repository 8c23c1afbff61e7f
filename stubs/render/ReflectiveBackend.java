package render;

import android.view.ViewGroup;

import geometry.PointBuffer;

import overlay.TransformCache;

/**
 * Stand-in for Compose UI graphics' layer renderer; Compose UI is not linked here. Drawing through
 * the platform's hidden layer calls (Android 6 to 9), which here redraws the owning view group.
 */
public final class ReflectiveBackend implements RenderBackend {
    public final ViewGroup group;

    /** The transform cache and the outline's points are the platform's to use; nothing uses them here. */
    public ReflectiveBackend(ViewGroup group, TransformCache transforms, PointBuffer points) {
        this.group = group;
    }

    @Override
    public void invalidate() {
        group.invalidate();
    }
}
