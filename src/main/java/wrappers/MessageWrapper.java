package wrappers;

/**
 * Wraps what a message brings until it is ready to use.
 */
public interface MessageWrapper {
    /** Whether the wrapper has what it waits for. */
    boolean isReady();
}
