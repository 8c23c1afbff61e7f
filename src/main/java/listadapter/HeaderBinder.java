package listadapter;

/**
 * Shows a list's header entry in a header row.
 */
public interface HeaderBinder {

    void bindHeader(ListEntry entry, HeaderHolder holder);
}
