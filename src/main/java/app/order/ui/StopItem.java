package app.order.ui;

/**
 * A row of the order's stops: its type (PICKUP_LOCATION, MIDDLE_DROPOFF_LOCATION or
 * FINAL_DROPOFF_LOCATION) and its address lines.
 */
public final class StopItem {
    public final String type;
    public final String title;
    public final String subtitle;

    public StopItem(String type, String title, String subtitle) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
    }
}
