package app.result;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The items that a list's load brought.
 */
public final class ListResult {
    public final Collection loaded;

    public ListResult(Collection loaded) {
        this.loaded = loaded;
    }

    public ArrayList items() {
        return new ArrayList(loaded);
    }
}
