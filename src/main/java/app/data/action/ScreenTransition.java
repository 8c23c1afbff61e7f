/*
 * Names the transition styles an AnimatedView can be given through setTransition.
 */
package app.data.action;

public enum ScreenTransition {
    RIGHT_TO_LEFT,
    LEFT_TO_RIGHT,
    FROM_BOTTOM,
    TO_BOTTOM,
    FADE,
    NONE,
    DEFAULT_SYSTEM
}
