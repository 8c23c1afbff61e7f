package sectionviews;

import sections.Section;

/**
 * Holds the section that a part of a list shows.
 */
public final class SectionHolder {
    public final Section section;

    public SectionHolder(Section section) {
        this.section = section;
    }
}
