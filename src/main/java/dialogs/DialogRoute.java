package dialogs;

import messaging.Texts;

/**
 * A route to a dialog page of the given kind, with the texts that it shows.
 */
public final class DialogRoute {
    public final Texts strings;
    public final int kind;

    public DialogRoute(Texts strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }
}
