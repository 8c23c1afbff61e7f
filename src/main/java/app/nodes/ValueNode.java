package app.nodes;

/**
 * A node that holds one value of the screen.
 */
public interface ValueNode extends Node {
}
