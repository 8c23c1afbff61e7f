package listscreen;

/**
 * The model of a list screen: its state (a state.ScreenState) with the items shown.
 */
public final class ListScreenModel {
    public Object state;
}
