package commands;

/**
 * The kinds of Command.
 */
public enum CommandType {
    CUSTOM
}
