package commands;

/**
 * The kinds of Command.
 */
public enum CommandType {
    CUSTOM,
    EXIT,
    USER_INTERACTED_WITH_APP
}
