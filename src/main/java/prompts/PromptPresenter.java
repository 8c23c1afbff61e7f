package prompts;

import io.reactivex.rxjava3.core.Completable;

/**
 * Puts a presenter's prompts to the driver.
 */
public final class PromptPresenter {
    public final Dialogs dialogs = new Dialogs();

    /**
     * Shows the prompt; completes once the driver has answered.
     */
    public Completable prompt(Object owner, PromptAction action, PromptCallback callback) {
        return dialogs.show(owner, action, callback).ignoreElement();
    }
}
