package selection;

/**
 * A row that the driver can select: its title, subtitle and whether it is selected.
 */
public final class SelectableItem {
    public final String title;
    public final String subtitle;
    public boolean selected;

    public SelectableItem(String title, String subtitle, boolean selected) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
    }
}
