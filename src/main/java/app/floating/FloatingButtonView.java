package app.floating;

import app.data.action.AnimatedTransitionView;

/**
 * The screen where the driver turns the floating bubble on or off. SwitchFunction ids 13 to 15
 * cast it to DriverFloatingButtonActivity.
 */
public interface FloatingButtonView extends AnimatedTransitionView {
}
