package dto;

import model.Item;

/**
 * The request that sends one item to the server.
 */
public final class SendRequest {

    public Item item;
}
