package handlers;

/**
 * The slot of a screen state that handles files.
 */
public class FileHandler {
}
