package common;

import java.util.List;

import rows.SectionHeader;

/**
 * A section of a list as it comes in a new list: its header and its items; or one row of a list of
 * choices, carrying the value that it stands for; or a pair of two values, first and second.
 */
public final class OfferEvent {
    public final SectionHeader header;
    public final List items;
    /** The value of a choice row, such as a driver profile; null for a row that stands for none. */
    public final Object value;
    public final Object first;
    public final Object second;

    public OfferEvent(SectionHeader header, List items) {
        this.header = header;
        this.items = items;
        this.value = null;
        this.first = null;
        this.second = null;
    }

    public OfferEvent(Object value) {
        this.header = null;
        this.items = null;
        this.value = value;
        this.first = null;
        this.second = null;
    }

    public OfferEvent(Object first, Object second) {
        this.header = null;
        this.items = null;
        this.value = null;
        this.first = first;
        this.second = second;
    }
}
