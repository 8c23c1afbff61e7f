package presenters;

import prompts.PromptPresenter;

/**
 * A presenter that lets the driver pick from lists, through its prompts.
 */
public final class ListPresenter {
    public final PromptPresenter promptPresenter;

    public ListPresenter(PromptPresenter promptPresenter) {
        this.promptPresenter = promptPresenter;
    }
}
