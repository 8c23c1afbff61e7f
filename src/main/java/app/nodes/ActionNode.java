package app.nodes;

/**
 * A node that sends the screen's actions.
 */
public interface ActionNode extends Node {
}
