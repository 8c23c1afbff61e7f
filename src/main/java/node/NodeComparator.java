package node;

import java.util.Comparator;

/**
 * Orders tree nodes: variant 1 puts shallower nodes first, and tells nodes of one depth apart by
 * their identity, so that a sorted set keeps them all.
 */
public final class NodeComparator implements Comparator<TreeNode> {
    public final int variant;

    public NodeComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public int compare(TreeNode first, TreeNode second) {
        int byDepth = Integer.compare(first.depth, second.depth);
        if (byDepth != 0) {
            return byDepth;
        }
        return Integer.compare(System.identityHashCode(first), System.identityHashCode(second));
    }
}
