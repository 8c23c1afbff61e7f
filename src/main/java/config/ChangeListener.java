package config;

/**
 * Told when a config value changes.
 */
public interface ChangeListener {
    void onChanged();
}
