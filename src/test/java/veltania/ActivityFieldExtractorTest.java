package veltania;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverMainActivity;

import driver.ui.CallbackItem;
import driver.ui.DetailItem;
import driver.ui.ExtraItem;
import driver.ui.MapItem;

import items.OnTheWayButtonBase;
import items.ProgressValueItemBase;
import items.TextItemBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityFieldExtractorTest {

    private static View viewOf(int kind, Object screen) {
        return ((OnTheWayButtonBase) new ActivityFieldExtractor(kind).apply(screen)).view;
    }

    @Test
    public void mainScreenKindsGiveTheItemsOfItsViews() {
        DriverMainActivity activity = Robolectric.setupActivity(DriverMainActivity.class);
        assertSame(activity.findViewById(R.id.main_balance), viewOf(0, activity));
        assertTrue(new ActivityFieldExtractor(4).apply(activity) instanceof DetailItem);
        assertSame(activity.findViewById(R.id.main_detail), viewOf(4, activity));
        assertSame(activity.findViewById(R.id.main_drawer_name), viewOf(6, activity));
        assertTrue(new ActivityFieldExtractor(8).apply(activity) instanceof MapItem);
        assertTrue(new ActivityFieldExtractor(18).apply(activity) instanceof ExtraItem);
        assertSame(activity.findViewById(R.id.main_extra), viewOf(18, activity));
        assertTrue(new ActivityFieldExtractor(19).apply(activity) instanceof CallbackItem);
        assertSame(activity.findViewById(R.id.main_pager), viewOf(20, activity));
        // The same lazy item on every read, and the base's toolbar for kinds 2 and 24.
        assertSame(new ActivityFieldExtractor(11).apply(activity), new ActivityFieldExtractor(11).apply(activity));
        assertSame(activity.toolbarLazy.getValue(), new ActivityFieldExtractor(2).apply(activity));
        assertSame(activity.toolbarLazy.getValue(), new ActivityFieldExtractor(24).apply(activity));
        // Composition reads the item first.
        assertSame(activity.findViewById(R.id.main_version),
                new ActivityFieldExtractor(9).andThen(item -> ((TextItemBase) item).view).apply(activity));
    }

    @Test
    public void signInKindsAndEveryOtherKindReadTheSignInScreen() {
        AuthActivity activity = Robolectric.setupActivity(AuthActivity.class);
        assertSame(activity.findViewById(R.id.auth_secondary_text), viewOf(25, activity));
        assertSame(activity.findViewById(R.id.auth_callbacks), viewOf(26, activity));
        assertSame(activity.findViewById(R.id.auth_panel), viewOf(27, activity));
        assertSame(activity.findViewById(R.id.auth_primary_text), viewOf(28, activity));
        assertTrue(new ActivityFieldExtractor(29).apply(activity) instanceof ProgressValueItemBase);
        assertSame(activity.findViewById(R.id.auth_progress), viewOf(-1, activity));
        assertSame(activity.findViewById(R.id.auth_progress), viewOf(99, activity));
    }

    @Test(expected = ClassCastException.class)
    public void aKindGivenAnotherScreenFails() {
        new ActivityFieldExtractor(25).apply(Robolectric.setupActivity(DriverMainActivity.class));
    }
}
