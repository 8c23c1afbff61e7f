package widgets;

import app.state.ListField;
import app.state.ScreenState;

import adapters.ViewBinder;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * A list of a form screen that the driver picks from.
 */
public class SelectInput extends ListField {
    /** The rows that the driver clicks. */
    public final PublishSubject clicks = PublishSubject.create();
    /** Binds each row to its view. */
    public ViewBinder binder;
    /** The list view while one shows the rows, null before. */
    public Object listing;

    public SelectInput(ScreenState owner, Function widget) {
        super(owner, widget);
    }

    public void setBinder(ViewBinder binder) {
        this.binder = binder;
    }
}
