package model;

/**
 * The base of the working radius, in meters, from which its steps are scaled.
 */
public final class RadiusConfig implements java.io.Serializable {
    public final long baseMeters;

    public RadiusConfig(long baseMeters) {
        this.baseMeters = baseMeters;
    }
}
