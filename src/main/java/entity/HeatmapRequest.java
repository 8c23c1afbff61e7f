package entity;

/**
 * A request for the heatmap of an area, since a time (0 for the current one).
 */
public final class HeatmapRequest {
    public Object area;
    public long timestamp;
}
