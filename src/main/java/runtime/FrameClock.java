package runtime;

import android.view.Choreographer;

/**
 * The clock of frames: the choreographer of the main thread, whose frame callbacks run each frame.
 */
public final class FrameClock {
    public static final Choreographer choreographer = Choreographer.getInstance();

    private FrameClock() {
    }
}
