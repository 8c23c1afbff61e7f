package node;

/**
 * A node of a layout tree: its depth from the root, and whether it is attached to the tree.
 */
public class TreeNode {
    public int depth;
    public boolean attached;

    public boolean isAttached() {
        return attached;
    }
}
