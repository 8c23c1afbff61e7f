package popups;

import java.util.List;

/**
 * A popup dialog to show: its tag (which its result comes back with), kind, texts, buttons and
 * default button; dialog is the dialog shown for it, once it is.
 */
public final class PopupSpec {
    public final String tag;
    public final int kind;
    public final String title;
    public final String message;
    public final List<?> buttons;
    public final Object defaultButton;
    public Object dialog;

    public PopupSpec(String tag, int kind, String title, String message, List<?> buttons, Object defaultButton, Object dialog) {
        this.tag = tag;
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.buttons = buttons;
        this.defaultButton = defaultButton;
        this.dialog = dialog;
    }
}
