package ec;

import logging.Logger;

/** Plays the animations of the driver's screen items. */
public final class ViewAnimator {
    public static final Logger logger = Logger.forClass(ViewAnimator.class);

    private ViewAnimator() {
    }
}
