package Sc;

/**
 * What a confirmation command tells the view to do.
 */
public enum ConfirmationCommandType {
    SHOW_BACK_AS_CROSS,
    SHOW_CHANNELS,
    SHOW_PROGRESS
}
