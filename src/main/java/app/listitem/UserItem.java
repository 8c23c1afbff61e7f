/*
 * Profile row with key fixed to IC_USER and highlighted false; its view type is PROFILE and
 * content also requires an equal userId, where two nulls count as equal.
 */
package app.listitem;

import java.util.Objects;

import lists.DiffableItem;

public final class UserItem extends ListItem {
   public final String userId;

   public UserItem(Enum type, String title, String userId) {
      super(type, "IC_USER", title, false);
      this.userId = userId;
   }

   @Override
   public final Object getViewType() {
      return ItemKind.PROFILE;
   }

   @Override
   public final boolean hasSameContent(DiffableItem other) {
      if (!super.hasSameContent(other)) {
         return false;
      } else {
         String otherUserId = ((UserItem)other).userId;
         return Objects.equals(this.userId, otherUserId);
      }
   }
}
