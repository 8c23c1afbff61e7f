package prompts;

import java.util.List;

/**
 * A prompt that lists items for the driver to pick one.
 */
public final class ListPromptAction {
    public final PromptPresenter presenter;
    public final List items;
    public final int kind;

    public ListPromptAction(PromptPresenter presenter, List items, int kind) {
        this.presenter = presenter;
        this.items = items;
        this.kind = kind;
    }
}
