package navigation;

/**
 * A navigation that the screen asks for, with its arguments (null when none).
 */
public final class NavigationEvent {
    public final NavigationType type;
    public final Object arguments;

    public NavigationEvent(NavigationType type, Object arguments) {
        this.type = type;
        this.arguments = arguments;
    }
}
