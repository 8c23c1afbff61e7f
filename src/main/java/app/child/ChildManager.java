package app.child;

import app.data.action.ScreenTransition;

import java.util.Arrays;

import logging.Logger;

/**
 * Shows a screen's child pages through its owner's router; logs each page it shows.
 */
public class ChildManager {
    public final Logger logger;
    public final Owner owner;
    /** The transition that child pages open with. */
    public ScreenTransition childTransition = ScreenTransition.RIGHT_TO_LEFT;

    public ChildManager(Owner owner) {
        this.owner = owner;
        this.logger = Logger.forClass(getClass());
    }

    /** A log line: "tag.method(arguments)". */
    public static String format(String tag, String method, Object[] arguments) {
        String listed = Arrays.toString(arguments);
        return tag + "." + method + "(" + listed.substring(1, listed.length() - 1) + ")";
    }

    /** Whose router opens the pages. */
    public static final class Owner {
        public final Object router;

        public Owner(Object router) {
            this.router = router;
        }
    }
}
