/*
 * Base of the diffable list rows, holding a type enum, key, title and highlight flag, all final.
 * isSameItem decides identity, while hasSameContent compares key, title and highlighted with
 * null-tolerant equality for subclasses to extend.
 */
package app.listitem;

import java.util.Objects;

import lists.DiffableItem;

public abstract class ListItem implements DiffableItem {
   public final Enum type;
   public final String key;
   public final String title;
   public final boolean highlighted;

   public ListItem(Enum type, String key, String title, boolean highlighted) {
      this.type = type;
      this.key = key;
      this.title = title;
      this.highlighted = highlighted;
   }

   @Override
   public boolean hasSameContent(DiffableItem other) {
      ListItem item = (ListItem)other;
      String otherKey = item.key;
      return Objects.equals(this.key, otherKey) && Objects.equals(this.title, item.title) && this.highlighted == item.highlighted;
   }

   @Override
   public final boolean isSameItem(DiffableItem other) {
      // Exact class comparison, so a StyledItem and a UserItem never match, even with the same
      // type.
      if (other.getClass() == this.getClass()) {
         Enum otherType = ((ListItem)other).type;
         if (this.type == otherType) {
            return true;
         }
      }

      return false;
   }
}
