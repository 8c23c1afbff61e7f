package markers;

import model.ConfigSnapshot;

/**
 * A marker put on the map: its id and where it stands (null while the place is unknown).
 */
public final class MarkerInfo {
    public final String id;
    public final ConfigSnapshot position;

    public MarkerInfo(String id, ConfigSnapshot position) {
        this.id = id;
        this.position = position;
    }
}
