package app.viewmodel;

import app.state.ListField;
import app.state.ScreenState;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * The model of a list: its items, and the items that the driver selects.
 */
public class ListModel extends ListField {
    public final PublishSubject selections = PublishSubject.create();

    public ListModel(ScreenState owner, Function widget) {
        super(owner, widget);
    }
}
