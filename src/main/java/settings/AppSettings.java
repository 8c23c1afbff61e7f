package settings;

/**
 * The crash reporter's settings, as they are read at the app's start.
 */
public class AppSettings {
}
