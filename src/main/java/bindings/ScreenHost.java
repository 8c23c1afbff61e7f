package bindings;

/**
 * What a screen model belongs to: the presenter that builds it and shows its state.
 */
public interface ScreenHost {
}
