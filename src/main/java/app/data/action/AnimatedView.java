package app.data.action;

import app.list.BaseView;

import transitions.TransitionAnimation;

/**
 * A view that supplies transition animations and accepts the transition it should play.
 */
public interface AnimatedView extends BaseView {
    TransitionAnimation getAnimation(int i);

    void setTransition(ScreenTransition screenTransition);
}
