package results;

/**
 * One entry of a result: the item that it names.
 */
public final class ResultEntry {

    public final Object item;

    public ResultEntry(Object item) {
        this.item = item;
    }
}
