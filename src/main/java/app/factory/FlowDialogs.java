package app.factory;

import interactor.DriverInteractor;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Opens a feature's dialog screens; the caller hears the dialog's answer once the dialog has given
 * one through answer(), and nothing when it was dismissed. A screen's page (base.PageAnswer)
 * answers its own caller only, so that a screen opened from another one answers its opener and not
 * the other's.
 */
public final class FlowDialogs {
    public final DriverInteractor component;
    public final io.reactivex.rxjava3.subjects.PublishSubject<Object> answers = io.reactivex.rxjava3.subjects.PublishSubject.create();
    /** The dialogs opened that have not answered yet, by their request codes. */
    private final Map<Object, MaybeSubject<Object>> waiting = new ConcurrentHashMap<>();

    public FlowDialogs(DriverInteractor component) {
        this.component = component;
    }

    /**
     * Opens the dialog; the Maybe gives its answer, or what a dialog answers all that wait. Once it
     * ends or its caller leaves it, the dialog waits no more.
     */
    public Maybe<Object> show(Object caller, Supplier screen, Consumer opener) {
        return Maybe.defer(() -> {
            MaybeSubject<Object> answer = MaybeSubject.create();
            return component.execute(caller, screen, code -> {
                waiting.put(code, answer);
                opener.accept(code);
            }).andThen(Maybe.ambArray(answer, answers.firstElement())).doFinally(() -> waiting.values().remove(answer));
        });
    }

    /** The dialog opened under the request code answers: only its own caller gets the value. */
    public void answer(int code, Object value) {
        MaybeSubject<Object> answer = waiting.remove(code);
        if (answer != null) {
            answer.onSuccess(value);
        }
    }

    public Maybe<Object> open(Object caller, Supplier screen, Consumer opener) {
        return show(caller, screen, opener);
    }

    /** The dialog shown answers; its caller gets the value. */
    public void answer(Object value) {
        answers.onNext(value);
    }

    /** As show: a screen opened for its result. */
    public Maybe<Object> showForResult(Object caller, Supplier screen, Consumer opener) {
        return show(caller, screen, opener);
    }

    /** As show: the top-up's payment steps, each a screen opened for its result. */
    public Maybe<Object> run(Object caller, Supplier screen, Consumer opener) {
        return show(caller, screen, opener);
    }

    /** As show: the driver interactor's requests, a screen opened for its answer. */
    public Maybe<Object> executeMaybe(Object caller, Supplier screen, Consumer opener) {
        return show(caller, screen, opener);
    }
}
