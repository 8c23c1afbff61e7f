package widgets;

import adapter.ScrollPosition;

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

    public void setItems(List items) {
        this.items = items;
    }
}
