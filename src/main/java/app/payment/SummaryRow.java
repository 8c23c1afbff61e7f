/*
 * One row of the payment summary list: a title with an optional value. The title decides whether
 * two rows are the same item, and the value decides whether their content changed.
 */
package app.payment;

import java.util.Objects;

import app.list.ListItem;

public final class SummaryRow extends ListItem {
    public final String title;
    public final String value;

    public SummaryRow(String title, String value) {
        this.title = title;
        this.value = value;
    }

    @Override
    public boolean isSameItem(ListItem listItem) {
        if (listItem instanceof SummaryRow) {
            // Two null titles count as equal. A row keeping its title while its value changes
            // counts as the same item with new content.
            return Objects.equals(this.title, ((SummaryRow) listItem).title);
        }
        return false;
    }

    @Override
    public boolean hasSameContent(ListItem listItem) {
        if (listItem instanceof SummaryRow) {
            // Only the value is compared, so two title-only rows (null values) always match.
            return Objects.equals(this.value, ((SummaryRow) listItem).value);
        }
        return false;
    }
}
