/*
 * Marker interface that extends ItemFamily and declares no members.
 */
package app.listitem;

public interface ItemSpec extends ItemFamily {
}
