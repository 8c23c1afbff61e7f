package ub;

import navigation.ScreenArgs;

/**
 * The context that a screen, its presenter and its flows are built in.
 */
public interface ScreenContext extends ScreenArgs {
}
