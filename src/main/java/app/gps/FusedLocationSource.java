package app.gps;

import logging.Logger;

/**
 * The device's fused location provider as a source of the driver's locations.
 */
public final class FusedLocationSource {
    public final Logger logger = Logger.forClass(FusedLocationSource.class);
}
