package prompts;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The prompts shown to the driver: shown publishes each one that is asked for, and answer gives the
 * driver's answer to the one shown.
 */
public final class Dialogs {
    public final PublishSubject<Prompt> shown = PublishSubject.create();
    private final PublishSubject<Object> answers = PublishSubject.create();

    /**
     * Shows the prompt when subscribed; gives the driver's answer.
     */
    public Single<Object> show(Object owner, Object action, PromptCallback callback) {
        return Single.defer(() -> {
            Single<Object> answer = answers.firstOrError();
            shown.onNext(new Prompt(owner, action, callback));
            return answer;
        });
    }

    public void answer(Object answer) {
        answers.onNext(answer);
    }
}
