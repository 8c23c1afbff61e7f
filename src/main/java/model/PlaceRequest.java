package model;

/**
 * A search for a place: the text that the driver typed.
 */
public final class PlaceRequest {
    public final String query;

    public PlaceRequest(String query) {
        this.query = query;
    }
}
