package transitions;

/**
 * The animation that a screen plays for a transition, as handed out by AnimatedView.getAnimation.
 */
public final class TransitionAnimation {
}
