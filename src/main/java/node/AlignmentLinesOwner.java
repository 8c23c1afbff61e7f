package node;

import java.util.HashMap;
import java.util.Map;

import layout.AlignmentLine;

/**
 * A layout node that gives alignment lines to its parent: the lines collected from its inner
 * coordinator, refreshed when they are dirty.
 */
public final class AlignmentLinesOwner {
    public final LayoutCoordinator inner;
    public final LineState state = new LineState();
    public boolean active;

    public AlignmentLinesOwner(LayoutCoordinator inner) {
        this.inner = inner;
    }

    public boolean isActive() {
        return active;
    }

    public LineState lineState() {
        return state;
    }

    public LayoutCoordinator innerCoordinator() {
        return inner;
    }

    /**
     * Collects the lines again from the inner coordinator.
     */
    public void refresh() {
        state.lines.clear();
        state.lines.putAll(inner.alignmentLines);
        state.dirty = false;
    }

    /**
     * The collected lines, by their position in the inner coordinator.
     */
    public static final class LineState {
        public boolean dirty = true;
        public final Map<AlignmentLine, Integer> lines = new HashMap<>();
    }
}
