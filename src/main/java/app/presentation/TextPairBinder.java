/*
 * Fills a DriverTextRow's title and then its subtitle from two suppliers, calling each supplier on
 * every bindTo so the text reflects its value at bind time. The target must be a DriverTextRow and
 * each supplier must return a String, or the cast fails.
 */
package app.presentation;

import rows.DriverTextRow;

import items.ViewItemBase;

import java.util.function.Supplier;

// Sets the title and subtitle items of a DriverTextRow from the two suppliers.
public final class TextPairBinder {
    public final Supplier titleSupplier;
    public final Supplier subtitleSupplier;

    public TextPairBinder(Supplier titleSupplier, Supplier subtitleSupplier) {
        this.titleSupplier = titleSupplier;
        this.subtitleSupplier = subtitleSupplier;
    }

    public final void bindTo(BindTarget target) {
        DriverTextRow row = (DriverTextRow) target;
        ViewItemBase titleItem = row.title;
        String title = (String) titleSupplier.get();
        titleItem.setText(title);
        ViewItemBase subtitleItem = row.subtitle;
        String subtitle = (String) subtitleSupplier.get();
        subtitleItem.setText(subtitle);
    }
}
