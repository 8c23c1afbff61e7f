package app.core2;

import model.Item;

/**
 * Publishes an item; the answer is the work that does it.
 */
public interface ItemPublisher {

    Object publish(Item item);
}
