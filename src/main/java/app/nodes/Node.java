package app.nodes;

/**
 * One part of a screen that a screen field holds.
 */
public interface Node {
}
