package transitions;

import app.data.action.ScreenTransition;

/**
 * The animation that a screen plays for a transition, as handed out by AnimatedView.getAnimation:
 * the screen's transition and the step of it, such as the screen coming in or going away.
 */
public final class TransitionAnimation {
    public final ScreenTransition transition;
    public final int step;

    public TransitionAnimation(ScreenTransition transition, int step) {
        this.transition = transition;
        this.step = step;
    }
}
