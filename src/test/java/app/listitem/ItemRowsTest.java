package app.listitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import settings.SettingsState;

public class ItemRowsTest {

    private enum Row { PROFILE, LEVEL }

    @Test
    public void styledRowsCompareSubtitleAndModeAfterTheBaseFields() {
        StyledItem row = new StyledItem(Row.PROFILE, "IC_USER", "Profile", "Ann", SettingsState.ERROR, false);
        assertEquals(ItemKind.STYLED, row.getViewType());
        assertTrue(row.hasSameContent(new StyledItem(Row.LEVEL, "IC_USER", "Profile", "Ann", SettingsState.ERROR, false)));
        assertFalse(row.hasSameContent(new StyledItem(Row.PROFILE, "IC_USER", "Profile", "Bob", SettingsState.ERROR, false)));
        assertFalse(row.hasSameContent(new StyledItem(Row.PROFILE, "IC_USER", "Profile", "Ann", SettingsState.NORMAL, false)));
        assertFalse(row.hasSameContent(new StyledItem(Row.PROFILE, "IC_USER", "Profile", "Ann", SettingsState.ERROR, true)));
        StyledItem plain = new StyledItem(Row.PROFILE, "IC_USER", "Profile");
        assertTrue(plain.hasSameContent(new StyledItem(Row.PROFILE, "IC_USER", "Profile", null, SettingsState.NORMAL, false)));
    }

    @Test
    public void badgeAndProfileRowsCompareTheirIds() {
        BadgeItem badge = new BadgeItem(Row.LEVEL, "Gold", "b1");
        assertEquals(ItemKind.BADGE, badge.getViewType());
        assertEquals("IC_LEVEL", badge.key);
        assertTrue(badge.hasSameContent(new BadgeItem(Row.PROFILE, "Gold", "b1")));
        assertFalse(badge.hasSameContent(new BadgeItem(Row.LEVEL, "Gold", "b2")));
        assertTrue(new BadgeItem(Row.LEVEL, "Gold", null).hasSameContent(new BadgeItem(Row.LEVEL, "Gold", null)));

        UserItem user = new UserItem(Row.PROFILE, "Ann", "u1");
        assertEquals(ItemKind.PROFILE, user.getViewType());
        assertFalse(user.hasSameContent(new UserItem(Row.PROFILE, "Ann", "u2")));
        assertFalse(user.hasSameContent(new UserItem(Row.PROFILE, "Bob", "u1")));
        // Rows of two kinds are never the same row, even of one type.
        assertFalse(user.isSameItem(new BadgeItem(Row.PROFILE, "Ann", "u1")));
    }

    @Test(expected = ClassCastException.class)
    public void aBadgeRowComparedWithAnotherKindWithTheSameBaseFieldsFails() {
        new BadgeItem(Row.LEVEL, "Gold", "b1").hasSameContent(new StyledItem(Row.LEVEL, "IC_LEVEL", "Gold"));
    }
}
