package presenters;

import actions.DriverAction;

import io.reactivex.rxjava3.subjects.PublishSubject;

import prompts.PromptPresenter;

/**
 * The presenter of the app's start: actions publishes what it asks the screen to do, and
 * resolveEvents what the screen reports once the background restriction is resolved.
 */
public final class StartupPresenter {
    public final PromptPresenter promptPresenter;
    public final PublishSubject<DriverAction> actions = PublishSubject.create();
    public final PublishSubject resolveEvents = PublishSubject.create();

    public StartupPresenter(PromptPresenter promptPresenter) {
        this.promptPresenter = promptPresenter;
    }

    public void perform(DriverAction action) {
        actions.onNext(action);
    }
}
