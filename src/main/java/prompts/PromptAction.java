package prompts;

/**
 * What a prompt shows; kind 3 asks the driver to lift the background restriction.
 */
public final class PromptAction {
    public final PromptPresenter presenter;
    public final int kind;

    public PromptAction(PromptPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }
}
