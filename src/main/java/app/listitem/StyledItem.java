/*
 * List row adding an optional subtitle and a SettingsState mode; the three-argument constructor
 * leaves subtitle null, mode NORMAL and highlighted false. Content matches only when the base
 * fields, subtitle and mode all match.
 */
package app.listitem;

import java.util.Objects;

import lists.DiffableItem;

import settings.SettingsState;

public final class StyledItem extends ListItem {
   public final String subtitle;
   public final SettingsState mode;

   public StyledItem(Enum type, String key, String title) {
      this(type, key, title, (String)null, SettingsState.NORMAL, false);
   }

   public StyledItem(Enum type, String key, String title, String subtitle, SettingsState mode, boolean highlighted) {
      super(type, key, title, highlighted);
      this.subtitle = subtitle;
      this.mode = mode;
   }

   @Override
   public final Object getViewType() {
      return ItemKind.STYLED;
   }

   @Override
   public final boolean hasSameContent(DiffableItem other) {
      // fallback stays false, so a base mismatch returns false without casting other to
      // StyledItem.
      boolean fallback = false;
      boolean same;
      if (super.hasSameContent(other)) {
         // other must be a StyledItem here, or the cast throws.
         String otherSubtitle = ((StyledItem)other).subtitle;
         same = Objects.equals(this.subtitle, otherSubtitle);
         SettingsState ownMode = this.mode;
         SettingsState otherMode = ((StyledItem)other).mode;
         same = same && ownMode == otherMode;
      } else {
         same = fallback;
      }

      return same;
   }
}
