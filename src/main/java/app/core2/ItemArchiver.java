package app.core2;

import model.Item;

/**
 * Archives an item; the answer is the work that does it.
 */
public interface ItemArchiver {

    Object archive(Item item);
}
