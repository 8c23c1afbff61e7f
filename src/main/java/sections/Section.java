package sections;

import java.util.List;

import rows.SectionHeader;

/**
 * One section of a list: its header and its items, shown below the header.
 */
public final class Section {
    public final SectionHeader header;
    public final List items;

    public Section(SectionHeader header, List items) {
        this.header = header;
        this.items = items;
    }
}
