package markers;

import model.ConfigSnapshot;

/**
 * The marker of the driver's own location: where it stands and whether it shows.
 */
public final class MarkerSource {
    public ConfigSnapshot position;
    public boolean visible;

    public void setPosition(ConfigSnapshot position) {
        this.position = position;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
