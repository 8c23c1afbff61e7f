package app.transition;

import app.data.action.AnimatedTransitionView;

/**
 * A screen whose content sits between a top and a bottom panel. SwitchFunction ids 16 to 18 cast
 * it to TransitionHostActivity.
 */
public interface TransitionHost extends AnimatedTransitionView {
}
