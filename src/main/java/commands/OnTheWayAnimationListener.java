package commands;

/**
 * Plays the animations of the on-the-way screen.
 */
public interface OnTheWayAnimationListener {
}
