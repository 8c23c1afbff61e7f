package app.map;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The items of a list by section; section is the one shown.
 */
public final class ListAdapter {
    public final HashMap<Object, List> sections = new HashMap<>();
    public Object section;

    /** The section's items become these. */
    public void setItems(Object section, List items) {
        sections.put(section, new ArrayList(items));
    }
}
