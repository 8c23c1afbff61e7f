package node;

import java.util.HashMap;
import java.util.Map;

import layout.AlignmentLine;

/**
 * Collects the alignment lines of an owner's children, as positions in the owner's inner
 * coordinator.
 */
public final class AlignmentLinesCollector {
    public final AlignmentLinesOwner owner;
    public final Map<AlignmentLine, Integer> lines = new HashMap<>();

    public AlignmentLinesCollector(AlignmentLinesOwner owner) {
        this.owner = owner;
    }

    public Map<AlignmentLine, Integer> linesOf(LayoutCoordinator coordinator) {
        return coordinator.alignmentLines;
    }

    public int positionOf(LayoutCoordinator coordinator, AlignmentLine line) {
        return coordinator.alignmentLines.get(line);
    }

    /**
     * Adds a line at a position measured in the given coordinator: the position is moved up level
     * by level to the owner's inner coordinator, then merged with the position already collected
     * for the line.
     */
    public static void addLine(AlignmentLinesCollector collector, AlignmentLine line, int position,
            LayoutCoordinator coordinator) {
        LayoutCoordinator inner = collector.owner.innerCoordinator();
        for (LayoutCoordinator level = coordinator; level != inner; level = level.parent) {
            position += level.offset;
        }
        collector.lines.merge(line, position, line.merger::applyAsInt);
    }
}
