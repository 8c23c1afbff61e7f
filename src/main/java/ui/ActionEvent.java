package ui;

/**
 * A view that a screen binds to its presenter (onBind) and unbinds from it (onUnbind).
 */
public interface ActionEvent {
}
