package scope;

import config.DrawConfig;
import layout.LayoutInfo;
import layout.PositionInfo;

/**
 * The state of a drawing scope: the parameters that its next drawing uses, each replaced as the
 * scope is moved or reconfigured.
 */
public final class DrawScopeState {
    public final Params params = new Params();

    public static final class Params {
        public DrawConfig config;
        public LayoutInfo layout;
        public PositionInfo position;
        public long timestamp;
    }
}
