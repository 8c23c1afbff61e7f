/*
 * Section entry for either the orders or the offers group, holding its localised title, formatted
 * count and selection flag. Identity is the job kind, while content compares only the displayed
 * text and the selected flag.
 */
package scheduledjobs;

import formats.CountFormatter;

import java.util.Objects;

import jobs.JobKind;

import listadapter.SectionEntry;

import strings.LocalizedStrings;

public final class OfferListItem extends SectionEntry {
    public final JobKind kind;
    public final boolean selected;
    public final String title;
    public final String countText;

    public OfferListItem(JobKind kind, int count, boolean selected, LocalizedStrings strings, CountFormatter countFormatter) {
        this.kind = kind;
        this.selected = selected;
        String title;
        // Only ORDER uses the orders title; every other kind, including OFFER, gets the offers
        // title.
        if (kind == JobKind.ORDER) {
            title = strings.ordersTitle();
        } else {
            title = strings.offersTitle();
        }
        this.title = title;
        this.countText = countFormatter.format(count);
    }

    @Override
    public final boolean sameContentAs(SectionEntry entry) {
        // Compares rendered strings rather than the raw count, so two counts that format to the
        // same text count as unchanged.
        return (entry instanceof OfferListItem) && Objects.equals(this.title, ((OfferListItem) entry).title) && Objects.equals(this.countText, ((OfferListItem) entry).countText) && this.selected == ((OfferListItem) entry).selected;
    }

    @Override
    public final boolean sameItemAs(SectionEntry entry) {
        return (entry instanceof OfferListItem) && this.kind == ((OfferListItem) entry).kind;
    }
}
