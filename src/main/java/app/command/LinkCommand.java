package app.command;

/**
 * The command of a link flow: its argument is the address to open.
 */
public enum LinkCommand {
    OPEN_URL
}
