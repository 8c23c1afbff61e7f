/*
 * Adds no members; it only names a narrower kind of AnimatedView.
 */
package app.data.action;

public interface AnimatedTransitionView extends AnimatedView {
}
