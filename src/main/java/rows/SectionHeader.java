package rows;

import blocks.ContentBlock;

/**
 * What the header row of a list's section shows.
 */
public interface SectionHeader extends ContentBlock {
}
