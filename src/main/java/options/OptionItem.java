package options;

/**
 * An option of an option list, by its place in the list; the first five have their own labels,
 * others show their title.
 */
public final class OptionItem {
    public final int ordinal;
    public final String title;

    public OptionItem(int ordinal, String title) {
        this.ordinal = ordinal;
        this.title = title;
    }
}
