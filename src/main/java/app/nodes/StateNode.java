package app.nodes;

/**
 * A node that holds the screen's current state.
 */
public interface StateNode extends Node {
}
