package orders;

import java.util.List;

/**
 * One page of the wallet's history as the screen shows it: the page's id and its rows.
 */
public final class OrderResult {
    public final String id;
    public final List items;

    public OrderResult(String id, List items) {
        this.id = id;
        this.items = items;
    }
}
