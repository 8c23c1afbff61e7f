package common;

import java.util.List;

import rows.SectionHeader;

/**
 * A section of a list as it comes in a new list: its header and its items.
 */
public final class OfferEvent {
    public final SectionHeader header;
    public final List items;

    public OfferEvent(SectionHeader header, List items) {
        this.header = header;
        this.items = items;
    }
}
