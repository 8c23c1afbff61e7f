package config;

/**
 * A feature's config: whether it is enabled.
 */
public final class FeatureConfig {
    public final ConfigValue isEnabled;

    public FeatureConfig(boolean enabled) {
        this.isEnabled = new ConfigValue(enabled);
    }
}
