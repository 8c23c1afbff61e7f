package fields;

/**
 * A field of a form as a list row: its icon, title and value, whether it is in error, and what the
 * driver may do with it.
 */
public final class FieldItem {
    public String icon;
    public String title;
    public String value;
    public boolean hasError;
    public boolean showIndicator;
    public boolean editable;
    public boolean selectable;
    public boolean removable;
}
