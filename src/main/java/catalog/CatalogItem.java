package catalog;

/**
 * An item of a catalog list: its name, its number, and whether it is selected.
 */
public final class CatalogItem {
    public final String name;
    public final int number;
    public final boolean selected;

    public CatalogItem(String name, int number, boolean selected) {
        this.name = name;
        this.number = number;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
