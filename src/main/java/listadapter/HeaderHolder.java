package listadapter;

/**
 * Holds the views of one header row of a list.
 */
public interface HeaderHolder {
}
