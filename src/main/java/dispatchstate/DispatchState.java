package dispatchstate;

/**
 * The state that a dispatch holder keeps between its callbacks.
 */
public final class DispatchState {
}
