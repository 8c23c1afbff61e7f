/*
 * An item adapter that hands its screen host and item source to BaseItemAdapter and adds nothing
 * of its own.
 */
package id;

import adapters.BaseItemAdapter;

import items.ItemSource;

import screens.ScreenHost;

public final class AnimatedImageView extends BaseItemAdapter {
   public AnimatedImageView(ScreenHost host, ItemSource source) {
      super(host, source);
   }
}
