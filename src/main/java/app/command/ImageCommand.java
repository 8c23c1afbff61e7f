package app.command;

/**
 * The command of an image flow: its argument is the image to show.
 */
public enum ImageCommand {
    SHOW_IMAGE
}
