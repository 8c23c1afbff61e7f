package prompts;

/**
 * What a prompt's answer is given back with: kind 13 for a pick from a list, 26 for the background
 * restriction.
 */
public final class PromptCallback {
    public final PromptPresenter presenter;
    public final int kind;

    public PromptCallback(PromptPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }
}
