package app.state;

/**
 * A state that holds nothing.
 */
public final class EmptyState {
}
