package app.config.mapping;

import java.util.function.Function;

/**
 * Mappers over the driver's current config; variant 14 gives the side menu's status source its
 * first value: the config itself, until the session sends a status.
 */
public final class ConfigMappers implements Function<Object, Object> {
    public final int variant;

    public ConfigMappers(int variant) {
        this.variant = variant;
    }

    @Override
    public Object apply(Object config) {
        switch (variant) {
            default:
                return config;
        }
    }
}
