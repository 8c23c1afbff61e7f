/*
 * Checks ListItem's two comparisons. isSameItem matches on exact class and type and ignores key,
 * title and highlight. hasSameContent matches on key, title and highlight, treats two null keys as
 * equal, and ignores type.
 */
package app.listitem;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ListItemTest {

    private enum Row { PROFILE, LEVEL }

    /**
     * Plain and Other are minimal subclasses that differ in class and view type, so items can be
     * compared across classes.
     */
    private static final class Plain extends ListItem {
        Plain(Enum type, String key, String title, boolean highlighted) {
            super(type, key, title, highlighted);
        }

        @Override
        public Object getViewType() {
            return ItemKind.STYLED;
        }
    }

    private static final class Other extends ListItem {
        Other(Enum type) {
            super(type, "k", "t", false);
        }

        @Override
        public Object getViewType() {
            return ItemKind.BADGE;
        }
    }

    @Test
    public void identityIsTheExactClassAndType() {
        Plain item = new Plain(Row.PROFILE, "k", "t", false);
        assertTrue(item.isSameItem(new Plain(Row.PROFILE, "other", "other", true)));
        assertFalse(item.isSameItem(new Plain(Row.LEVEL, "k", "t", false)));
        // The type is the same, but Other differs in class and view type, so the items do not
        // match.
        assertFalse(item.isSameItem(new Other(Row.PROFILE)));
    }

    @Test
    public void contentIsKeyTitleAndHighlight() {
        Plain item = new Plain(Row.PROFILE, null, "Profile", false);
        // Different types still count as the same content when key, title and highlight match.
        assertTrue(item.hasSameContent(new Plain(Row.LEVEL, null, "Profile", false)));
        assertFalse(item.hasSameContent(new Plain(Row.PROFILE, "k", "Profile", false)));
        assertFalse(item.hasSameContent(new Plain(Row.PROFILE, null, "Level", false)));
        assertFalse(item.hasSameContent(new Plain(Row.PROFILE, null, "Profile", true)));
    }
}
