package app.nodes;

/**
 * A node that gives a stream of values to the screen.
 */
public interface StreamNode extends Node {
}
