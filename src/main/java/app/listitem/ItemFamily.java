/*
 * Marker over ItemDescriptor with no members; ItemSpec and ItemSubtype extend it.
 */
package app.listitem;

import lists.ItemDescriptor;

public interface ItemFamily extends ItemDescriptor {
}
