package events;

/**
 * What a form screen is told to change.
 */
public enum FormEvent {
    ENABLE_SAVE
}
