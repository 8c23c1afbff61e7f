package sections;

import java.util.ArrayList;

/**
 * The sections of a list, each shown as its header row followed by a row for each item.
 */
public class SectionAdapter {
    public final ArrayList<Section> sections = new ArrayList<>();

    /** The list position of the header row of the section at the index. */
    public static int offsetOf(SectionAdapter adapter, int index) {
        int offset = 0;
        for (int i = 0; i < index; i++) {
            offset += adapter.sections.get(i).items.size() + 1;
        }
        return offset;
    }
}
