package app.nodes;

import java.util.List;

/**
 * A node made of other nodes, kept in order.
 */
public final class NodeGroup implements Node {

    public final List<Node> children;

    public NodeGroup(List<Node> children) {
        this.children = children;
    }
}
