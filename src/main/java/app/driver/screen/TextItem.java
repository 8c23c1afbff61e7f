/*
 * Immutable list row made of two texts, an error flag and a line mode. Its two matching checks
 * each compare a different subset of those fields.
 */
package app.driver.screen;

import java.util.Objects;

public final class TextItem implements listitem.ComparableItem {

    public final String primaryText;
    public final String secondaryText;
    public final boolean error;
    public final InstantOfferKind lineMode;

    public TextItem(String primaryText, String secondaryText) {
        // Defaults to no error and single-line display.
        this(primaryText, secondaryText, false, InstantOfferKind.SINGLE_LINE);
    }

    @Override // listitem.ComparableItem
    public final Object getLineMode() {
        return this.lineMode;
    }

    @Override // listitem.ComparableItem
    public final boolean matchesSecondaryText(listitem.ComparableItem other) {
        // A null or non-TextItem argument fails instanceof, so the result is false; primaryText is
        // not compared here.
        if (other instanceof TextItem) {
            TextItem textItem = (TextItem) other;
            if (Objects.equals(this.secondaryText, textItem.secondaryText) && this.error == textItem.error && this.lineMode == textItem.lineMode) {
                return true;
            }
        }
        return false;
    }

    @Override // listitem.ComparableItem
    public final boolean matchesPrimaryText(listitem.ComparableItem other) {
        if (other instanceof TextItem) {
            TextItem textItem = (TextItem) other;
            // Ignores secondaryText and error, so rows that differ only in those still match;
            // Objects.equals counts two null texts as equal.
            if (Objects.equals(this.primaryText, textItem.primaryText) && this.lineMode == textItem.lineMode) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores each argument as given with no null checks; both match methods compare lineMode by
     * reference.
     */
    public TextItem(String primaryText, String secondaryText, boolean error, InstantOfferKind lineMode) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.error = error;
        this.lineMode = lineMode;
    }
}
