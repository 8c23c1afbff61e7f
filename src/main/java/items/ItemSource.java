package items;

/**
 * Where a list's items come from.
 */
public interface ItemSource {
}
