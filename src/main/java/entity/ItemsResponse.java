package entity;

import java.util.ArrayList;

/**
 * A server's answer that lists items; items is null when the answer had none.
 */
public final class ItemsResponse {

    public final ArrayList items;

    public ItemsResponse(ArrayList items) {
        this.items = items;
    }
}
