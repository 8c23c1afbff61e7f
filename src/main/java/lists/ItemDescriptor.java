package lists;

/**
 * Describes a kind of list item.
 */
public interface ItemDescriptor {
}
