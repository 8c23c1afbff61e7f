package components;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.function.Function;

/**
 * A list: the items it shows and the items the driver picks.
 */
public class ListComponent extends BoundView {
    public final PublishSubject selections = PublishSubject.create();

    public ListComponent(Object owner, Function selector) {
        super(owner, selector);
    }

    public void setItems(List items) {
        value.post(items);
    }
}
