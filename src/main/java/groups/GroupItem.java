package groups;

/**
 * An item of a payment group.
 */
public class GroupItem {
}
