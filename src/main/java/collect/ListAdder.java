package collect;

import java.util.List;
import java.util.function.Consumer;

/**
 * Appends each value that it is given to its list. kind tells which value it serves (0 the first,
 * 1 the second); both append alike.
 */
public final class ListAdder implements Consumer {

    public final int kind;
    public final List list;

    public ListAdder(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public void accept(Object value) {
        list.add(value);
    }
}
