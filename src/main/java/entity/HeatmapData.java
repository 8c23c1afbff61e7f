package entity;

import java.util.List;

/**
 * A heatmap of demand, as the dispatch server answers a HeatmapRequest: its points (where the
 * customers ask for rides, each a model.ConfigSnapshot) and when it expires (epoch milliseconds).
 */
public final class HeatmapData extends protocol.Message {
    public List points;
    public long expiresAt;
}
