package model;

import dialogs.Params;

import io.reactivex.rxjava3.subjects.PublishSubject;

import components.Relay;

/**
 * The dialog of a screen: the one shown (null when none) and the results of the buttons chosen.
 */
public final class DialogHost {
    public final Relay shown = new Relay();
    public final PublishSubject results = PublishSubject.create();

    public void show(Params params) {
        shown.post(params);
    }

    /** The user chose the button at index: the dialog closes and its result is sent. */
    public void choose(int index) {
        Params params = (Params) shown.value;
        shown.post(null);
        Object result = params.buttons.get(index).supplier.get();
        if (result != null) {
            results.onNext(result);
        }
    }
}
