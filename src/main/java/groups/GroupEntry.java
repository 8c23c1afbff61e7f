package groups;

/**
 * An item with the key of the group that it belongs to.
 */
public final class GroupEntry {
    public final Object groupKey;
    public final GroupItem item;

    public GroupEntry(Object groupKey, GroupItem item) {
        this.groupKey = groupKey;
        this.item = item;
    }
}
