package wrappers;

import java.util.List;

/**
 * A list that is known not to be empty.
 */
public final class ListWrapper {
    public final List items;

    public ListWrapper(List items) {
        this.items = items;
    }
}
