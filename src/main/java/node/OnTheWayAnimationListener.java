package node;

/**
 * Listens to the animations of the on-the-way screen; an AnimationListenerRegistry keeps it.
 */
public interface OnTheWayAnimationListener {
}
