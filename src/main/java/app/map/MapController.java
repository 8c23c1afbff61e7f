package app.map;

import model.ConfigSnapshot;

/**
 * Controls the map of the driver's screen; config is the map config last applied.
 */
public final class MapController {
    public ConfigSnapshot config;

    public void applyConfig(ConfigSnapshot config) {
        this.config = config;
    }
}
