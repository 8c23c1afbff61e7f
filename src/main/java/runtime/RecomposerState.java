package runtime;

/**
 * The states of a Recomposer that matter for its shutdown.
 */
public enum RecomposerState {
    ShutDown,
    ShuttingDown,
    Inactive
}
