package node;

import java.util.Comparator;
import java.util.TreeSet;

/**
 * The tree nodes waiting for work, in the order of their comparator.
 */
public final class SortedNodeSet extends TreeSet<TreeNode> {

    public SortedNodeSet(Comparator<TreeNode> comparator) {
        super(comparator);
    }
}
