package listadapter;

/**
 * A row of a list that is updated by difference.
 */
public interface ListEntry {

    /**
     * The kind of row, which picks the view the row is shown in.
     */
    Object viewType();

    boolean sameContentAs(ListEntry entry);

    boolean sameItemAs(ListEntry entry);
}
