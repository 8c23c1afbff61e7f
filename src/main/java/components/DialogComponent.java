package components;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * A component that shows a dialog (its value), and the requests that the dialog's buttons answer
 * with (results).
 */
public class DialogComponent extends BoundView {
    public final PublishSubject results = PublishSubject.create();

    public DialogComponent(Object owner, Function selector) {
        super(owner, selector);
    }
}
