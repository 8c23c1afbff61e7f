package dialog;

import app.data.action.ActionButton;
import app.data.action.ItemsView;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * A dialog of items that a screen asks for: its key, kind, title, message (either may be null),
 * items, the item a dismissal counts as, the callback told of the item chosen, and the view that
 * shows it (set by that view; null until then).
 */
public final class DialogRequest {
    public final String key;
    public final int kind;
    public final String title;
    public final String message;
    public final List items;
    public final ActionButton dismissItem;
    public final BiConsumer<DialogRequest, ActionButton> callback;
    public ItemsView view;

    public DialogRequest(String key, int kind, String title, String message, List items, ActionButton dismissItem,
            BiConsumer<DialogRequest, ActionButton> callback) {
        this.key = key;
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.items = items;
        this.dismissItem = dismissItem;
        this.callback = callback;
    }
}
