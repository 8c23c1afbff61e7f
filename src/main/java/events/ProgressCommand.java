package events;

/**
 * What a loading screen is told to do with its progress indicator.
 */
public enum ProgressCommand {
    HIDE_PROGRESS
}
