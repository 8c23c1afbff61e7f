package entity;

import java.util.List;

/**
 * A heatmap of demand: its points and when it expires (epoch milliseconds).
 */
public final class HeatmapData {
    public List points;
    public long expiresAt;
}
