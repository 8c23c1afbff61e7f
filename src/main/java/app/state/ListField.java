package app.state;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * A list of a screen state, with the rows that it shows.
 */
public class ListField extends Field {
    public List items = Collections.emptyList();

    public ListField(ScreenState owner, Function widget) {
        super(owner, widget);
    }

    public void setItems(List items) {
        this.items = items;
    }
}
