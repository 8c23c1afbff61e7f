package blockviews;

import rows.SectionHeader;

/**
 * The row of a list that shows a section's header.
 */
public final class ContentBlockItem {
    public final SectionHeader content;

    public ContentBlockItem(SectionHeader content) {
        this.content = content;
    }
}
