package transitions;

import app.data.action.ScreenTransition;

/**
 * A screen and the navigator that leaves it: going back first sets the direction that the screen
 * slides out in.
 */
public final class ScreenTransitionHolder {
    public final Screen activity;
    public final Navigator navigator;

    public ScreenTransitionHolder(Screen activity, Navigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    public Navigator navigator() {
        return navigator;
    }

    /** The screen: the direction that it slides out in when it is left. */
    public static final class Screen {
        public ScreenTransition transitionDirection;
    }

    /** Leaves the screen. */
    public interface Navigator {
        void back();
    }
}
