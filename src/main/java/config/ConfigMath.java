package config;

import model.RadiusConfig;

/**
 * Arithmetic on the server's settings.
 */
public final class ConfigMath {
    private ConfigMath() {
    }

    /** The base radius times the factor, rounded to whole meters. */
    public static long scale(double factor, RadiusConfig config) {
        return Math.round(factor * config.baseMeters);
    }
}
