package inputstate;

/**
 * How an input shows: normal, or in error.
 */
public enum InputState {
    NORMAL,
    ERROR
}
