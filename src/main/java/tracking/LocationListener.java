package tracking;

import java.util.AbstractList;
import java.util.ArrayList;

import model.ConfigSnapshot;

/**
 * Told of the driver's location fixes and of the routes that tracking follows.
 */
public interface LocationListener {
    void onPreFilteredStateChanged(AbstractList route, boolean done);

    void onMainForkChanged(AbstractList route);

    void onLocationChanged(ConfigSnapshot location);

    void onRoutesChanged(ArrayList routes);
}
