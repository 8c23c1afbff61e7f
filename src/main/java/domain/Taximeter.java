package domain;

/**
 * The taximeter's readings for a ride, and the setting that it runs with. The extra readings are
 * those taken beside the plain ones, counted only in the modes that add them.
 */
public final class Taximeter {
    public Float setting;
    public long time;
    public long extraTime;
    public long distance;
    public long extraDistance;

    @Override
    public String toString() {
        return "Taximeter{setting=" + setting + ", time=" + time + ", distance=" + distance + "}";
    }
}
