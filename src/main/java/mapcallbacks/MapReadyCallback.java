package mapcallbacks;

import base.BaseMapFragment;

/**
 * Work to do with a map once it is ready.
 */
public interface MapReadyCallback {

    void accept(BaseMapFragment map);
}
