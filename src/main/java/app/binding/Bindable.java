package app.binding;

/**
 * Marks a holder that a list binds its items to.
 */
public interface Bindable {
}
