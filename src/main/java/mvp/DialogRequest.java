package mvp;

import java.util.List;

/**
 * A dialog to show: its tag (its result comes back with it), kind, title, message, buttons, default
 * button and the dialog shown for it (given, or set once it is shown); any may be null but the tag.
 */
public final class DialogRequest {
    public final String tag;
    public final int kind;
    public final String title;
    public final String message;
    public final List buttons;
    public final Object defaultButton;
    public Object dialog;

    public DialogRequest(String tag, int kind, String title, String message, List buttons, Object defaultButton, Object dialog) {
        this.tag = tag;
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.buttons = buttons;
        this.defaultButton = defaultButton;
        this.dialog = dialog;
    }
}
