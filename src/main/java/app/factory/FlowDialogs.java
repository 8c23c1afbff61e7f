package app.factory;

import interactor.DriverInteractor;

import io.reactivex.rxjava3.core.Maybe;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Opens a feature's dialog screens; the caller hears the dialog's answer once the dialog has given
 * one through answer(), and nothing when it was dismissed.
 */
public final class FlowDialogs {
    public final DriverInteractor component;
    public final io.reactivex.rxjava3.subjects.PublishSubject<Object> answers = io.reactivex.rxjava3.subjects.PublishSubject.create();

    public FlowDialogs(DriverInteractor component) {
        this.component = component;
    }

    /** Opens the dialog; the Maybe gives its answer. */
    public Maybe<Object> show(Object caller, Supplier screen, Consumer opener) {
        return component.execute(caller, screen, opener).andThen(answers.firstElement());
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
