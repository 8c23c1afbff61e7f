package O7;

/**
 * The app's settings, as the settings supplier hands them out.
 */
public class AppSettings {
}
