package app.presentation;

/**
 * A row view that a binder fills in.
 */
public interface BindTarget {
}
