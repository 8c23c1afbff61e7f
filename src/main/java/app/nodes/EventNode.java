package app.nodes;

/**
 * A node that sends the screen's events.
 */
public interface EventNode extends Node {
}
