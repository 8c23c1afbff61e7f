package app.state;

import app.dialog.Params;
import app.util.holder.SupplierPair;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The dialog of a screen state: the params of the dialog on show (null while none is), and the
 * actions of the buttons that the driver picks.
 */
public class DialogField {
    public final PublishSubject results = PublishSubject.create();
    public Params shown;

    public void show(Params params) {
        this.shown = params;
    }

    /**
     * The driver picked the button: the dialog closes and the button's action goes to results,
     * unless the action gives null, as a plain cancel does.
     */
    public void select(SupplierPair button) {
        this.shown = null;
        Object result = button.supplier.get();
        if (result != null) {
            results.onNext(result);
        }
    }
}
