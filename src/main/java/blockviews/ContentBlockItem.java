package blockviews;

import blocks.ContentBlock;

/**
 * The row of a list that shows a section's header.
 */
public final class ContentBlockItem {
    public final ContentBlock content;

    public ContentBlockItem(ContentBlock content) {
        this.content = content;
    }
}
