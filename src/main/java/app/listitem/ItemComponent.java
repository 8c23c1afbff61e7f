/*
 * Base component built from a context that carries three view slots, primary, footer and
 * secondary, each null until assigned.
 */
package app.listitem;

import components.BaseComponent;
import components.ComponentContext;
import components.LabelComponent;
import components.ViewComponent;

public final class ItemComponent extends BaseComponent {
   public ViewComponent primaryView;
   public LabelComponent footerView;
   public ViewComponent secondaryView;

   public ItemComponent(ComponentContext context) {
      super(context);
   }
}
