package model;

/**
 * An item that the app keeps and syncs with the server, named by its id.
 */
public final class Item {

    public final String id;

    public Item(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
