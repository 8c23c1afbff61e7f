package widgets;

import adapter.ScrollPosition;

import listviews.ScrollableList;

import java.util.List;
import java.util.function.Function;

/**
 * A list of a screen model: its items, its view while one is bound (null otherwise), and the
 * scroll asked for while no view was bound, which the view applies when it binds.
 */
public class ListWidget {
    public final WidgetGroup owner;
    public final Function getter;
    public List items;
    public Object view;
    public ScrollPosition pendingScroll;

    public ListWidget(WidgetGroup owner, Function getter) {
        this.owner = owner;
        this.getter = getter;
    }

    /** The items; a bound list view shows them. */
    public void setItems(List items) {
        this.items = items;
        if (view instanceof ScrollableList) {
            ((ScrollableList) view).show(items);
        }
    }
}
