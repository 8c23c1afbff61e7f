package app.core2;

import model.Item;

/**
 * Refreshes an item from the server; the answer is the work that does it.
 */
public interface ItemRefresher {

    Object refresh(Item item);
}
