package comparators;

import java.util.Comparator;

import maps.Range;

/**
 * Orders the ranges of rows to collapse or expand. 16 (collapse): the last range first, so the
 * removal of one does not shift the rows of the next; any other (expand): the first range first.
 */
public final class RangeComparator implements Comparator<Range> {
    public final int kind;

    public RangeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Range first, Range second) {
        int order = Integer.compare((Integer) first.start, (Integer) second.start);
        return kind == 16 ? -order : order;
    }
}
