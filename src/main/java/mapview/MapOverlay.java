package mapview;

/**
 * An overlay drawn on the map.
 */
public interface MapOverlay {
    void setVisible(boolean visible);
}
