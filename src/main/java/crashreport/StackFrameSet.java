package crashreport;

import java.util.List;

/**
 * A thread of the crashed process: its importance, name and frames.
 */
public final class StackFrameSet {
    public final int importance;
    public final String name;
    public final List frames;

    public StackFrameSet(int importance, String name, List frames) {
        this.importance = importance;
        this.name = name;
        this.frames = frames;
    }
}
