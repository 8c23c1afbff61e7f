package adapters;

/**
 * An item of a diffed list: its identity, its content and the payload of a change.
 */
public interface DiffItem {

    Object getPayload();

    boolean isSameContent(DiffItem item);

    boolean isSameItem(DiffItem item);
}
