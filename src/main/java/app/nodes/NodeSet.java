package app.nodes;

/**
 * A node that holds a set of the screen's parts.
 */
public interface NodeSet extends Node {
}
