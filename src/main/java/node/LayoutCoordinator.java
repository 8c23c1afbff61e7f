package node;

import java.util.HashMap;
import java.util.Map;

import layout.AlignmentLine;

/**
 * One level of a layout node's placement: where it sits in its parent level, along the alignment
 * lines' axis, and the positions of the alignment lines measured in it.
 */
public final class LayoutCoordinator {
    public final LayoutCoordinator parent;
    public final int offset;
    public final Map<AlignmentLine, Integer> alignmentLines = new HashMap<>();

    public LayoutCoordinator(LayoutCoordinator parent, int offset) {
        this.parent = parent;
        this.offset = offset;
    }
}
