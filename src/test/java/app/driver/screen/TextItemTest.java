package app.driver.screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import listitem.ComparableItem;

import org.junit.Test;

public class TextItemTest {

    @Test
    public void primaryMatchIgnoresTheSecondaryTextAndWrapping() {
        TextItem item = new TextItem("Pickup", "Main St");
        assertTrue(item.matchesPrimaryText(new TextItem("Pickup", "Elm St", true, InstantOfferKind.SINGLE_LINE)));
        assertFalse(item.matchesPrimaryText(new TextItem("Drop-off", "Main St")));
        assertTrue(new TextItem(null, null).matchesPrimaryText(new TextItem(null, "x")));
    }

    @Test
    public void secondaryMatchAlsoComparesWrapping() {
        TextItem item = new TextItem("Pickup", "Main St");
        assertTrue(item.matchesSecondaryText(new TextItem("Other", "Main St")));
        assertFalse(item.matchesSecondaryText(new TextItem("Pickup", "Main St", true, InstantOfferKind.SINGLE_LINE)));
        assertTrue(new TextItem("a", null).matchesSecondaryText(new TextItem("b", null)));
    }

    @Test
    public void anItemOfAnotherKindNeverMatches() {
        ComparableItem other = new ComparableItem() {
            @Override
            public Object getLineMode() {
                return InstantOfferKind.SINGLE_LINE;
            }

            @Override
            public boolean matchesPrimaryText(ComparableItem item) {
                return true;
            }

            @Override
            public boolean matchesSecondaryText(ComparableItem item) {
                return true;
            }
        };
        TextItem item = new TextItem("Pickup", "Main St");
        assertFalse(item.matchesPrimaryText(other));
        assertFalse(item.matchesSecondaryText(other));
    }
}
