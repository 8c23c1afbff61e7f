package config;

/**
 * Reads config values.
 */
public final class ConfigValues {

    private ConfigValues() {
    }

    /** The whole number that the text holds; null when it holds none. */
    public static Integer toInt(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
