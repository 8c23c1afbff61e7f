/*
 * A ListItem that wraps one String. Two keys count as the same item, and as having the same
 * content, exactly when their strings are equal, including when both are null.
 */
package taxi;

import java.util.Objects;

import listmodel.ListItem;

public final class StringKey extends ListItem {

    public final String value;

    public StringKey (final String value) {
        this.value = value;
    }

    @Override
    public boolean hasSameContent(final ListItem o) {
        // The argument is cast to StringKey, so comparing against any other ListItem type throws
        // ClassCastException.
        return Objects.equals(((StringKey) o).value, this.value);
    }

    @Override
    public boolean isSameItem(final ListItem o) {
        return this.hasSameContent(o);
    }
}
