/*
 * View types that getViewType returns from StyledItem, UserItem and BadgeItem, in that order.
 */
package app.listitem;

public enum ItemKind {
   STYLED,
   PROFILE,
   BADGE;
}
