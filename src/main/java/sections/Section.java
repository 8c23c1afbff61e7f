package sections;

import java.util.List;

import blocks.ContentBlock;

/**
 * One section of a list: its header and its items, shown below the header.
 */
public final class Section {
    public final ContentBlock content;
    public final List items;

    public Section(ContentBlock content, List items) {
        this.content = content;
        this.items = items;
    }
}
