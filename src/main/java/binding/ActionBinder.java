package binding;

/**
 * Pushes an action's app id into its view.
 */
public interface ActionBinder {
    void pushAppId(BoundAction action, ActionTarget target);
}
