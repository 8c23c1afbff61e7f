package location;

/**
 * Finds what location still needs and tells its handler.
 */
public abstract class LocationResolver {
    /** Whether the driver may go on without location. */
    public boolean canSkip;

    /** Checks the features again; force asks even when nothing changed. */
    public abstract void resolve(boolean force);
}
