/*
 * Badge row for a list: the key is fixed to IC_LEVEL and highlighted to false, the view type is
 * BADGE, and content matches only when the base fields and badgeId are equal.
 */
package app.listitem;

import java.util.Objects;

import lists.DiffableItem;

public final class BadgeItem extends ListItem {
   public final String badgeId;

   public BadgeItem(Enum type, String title, String badgeId) {
      super(type, "IC_LEVEL", title, false);
      this.badgeId = badgeId;
   }

   @Override
   public final Object getViewType() {
      return ItemKind.BADGE;
   }

   @Override
   public final boolean hasSameContent(DiffableItem other) {
      if (!super.hasSameContent(other)) {
         return false;
      } else {
         String otherBadgeId = ((BadgeItem)other).badgeId;
         return Objects.equals(this.badgeId, otherBadgeId);
      }
   }
}
