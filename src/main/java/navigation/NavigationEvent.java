package navigation;

/**
 * A navigation that the screen asks for, with its arguments (null when none): a NavigationType, or
 * the session screen's actions.UserAction.
 */
public final class NavigationEvent {
    public final Enum type;
    public final Object arguments;

    public NavigationEvent(Enum type, Object arguments) {
        this.type = type;
        this.arguments = arguments;
    }
}
