package entity;

/**
 * A request to the dispatch server for the heatmap of an area, since a time (0 for the current
 * one); a HeatmapData answers it.
 */
public final class HeatmapRequest extends protocol.Message {
    public Object area;
    public long timestamp;
}
