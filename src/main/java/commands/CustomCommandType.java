package commands;

/**
 * The kinds of CustomCommand; SET_CUSTOM_ESTIMATION carries the estimation in milliseconds.
 */
public enum CustomCommandType {
    SET_CUSTOM_ESTIMATION
}
