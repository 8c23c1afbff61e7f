package common;

import java.util.List;

import rows.SectionHeader;

/**
 * A section of a list as it comes in a new list: its header and its items; or one row of a list of
 * choices, carrying the value that it stands for.
 */
public final class OfferEvent {
    public final SectionHeader header;
    public final List items;
    /** The value of a choice row, such as a driver profile; null for a row that stands for none. */
    public final Object value;

    public OfferEvent(SectionHeader header, List items) {
        this.header = header;
        this.items = items;
        this.value = null;
    }

    public OfferEvent(Object value) {
        this.header = null;
        this.items = null;
        this.value = value;
    }
}
