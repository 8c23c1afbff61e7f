/*
 * Builds a minimal BaseDriverScreenActivity subclass through Robolectric's full lifecycle setup
 * and checks what the base class does with its ScreenCreationParams and views. The tests cover
 * inflating the header row, colouring the slide bar, the accent-coloured oval badge, the
 * visibility links between the rating, notes and badge rows, inset padding from
 * ViewCallbackHandler, and the delivery of map callbacks. Each test gets a new screen from setUp.
 */
package driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import base.BaseMapFragment;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.widget.SlideToActionView;

import items.ActionItemBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import styling.Theme;

@RunWith(RobolectricTestRunner.class)
public class BaseDriverScreenActivityTest {

    /** A driver screen on the offer layout, with a label row as the card's header. */
    public static class OfferScreen extends BaseDriverScreenActivity {
        @Override
        public ScreenCreationParams createConfig() {
            // The arguments are the offer layout, the label row as the header, and RED and WHITE,
            // which the first test reads back as the slide bar's background and label text colour.
            return new ScreenCreationParams(R.layout.activity_driver_preorder_offer, R.layout.item_recent_jobs_label, Color.RED, Color.WHITE);
        }
    }

    OfferScreen screen;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // the base class has built its views before any test runs.
        screen = Robolectric.buildActivity(OfferScreen.class).setup().get();
    }

    @Test
    public void theScreenFillsTheHeaderAndColoursTheSlideBarAndBadge() {
        SlideToActionView slider = screen.findViewById(R.id.offer_card_slide);

        assertNotNull(screen.findViewById(R.id.recent_jobs_row_label));
        assertEquals(Color.RED, ((ColorDrawable) slider.getBackground()).getColor());
        assertEquals(Color.WHITE, slider.label.getCurrentTextColor());
        GradientDrawable badge = (GradientDrawable) screen.findViewById(R.id.driver_screen_panel).getBackground();
        assertEquals(GradientDrawable.OVAL, badge.getShape());
        // The badge colour comes from the theme's accent for this screen, not from the colours
        // passed in the params.
        assertEquals(Theme.provider.of(screen).accent.color, badge.getColor().getDefaultColor());
    }

    @Test
    public void theRatingAndNotesShowWhileEitherOfThemDoes() {
        // The shared container is VISIBLE while either the rating or the notes item is visible. It
        // turns GONE only when both are hidden and becomes VISIBLE again when one returns.
        View both = (View) screen.getRatingAndNotesContainer().getValue();
        ActionItemBase rating = (ActionItemBase) screen.ratingSheetView.getValue();
        ActionItemBase notes = (ActionItemBase) screen.driverView.getValue();

        rating.setVisible(false);
        assertEquals(View.VISIBLE, both.getVisibility());
        notes.setVisible(false);
        assertEquals(View.GONE, both.getVisibility());
        notes.setVisible(true);
        assertEquals(View.VISIBLE, both.getVisibility());
    }

    @Test
    public void insetsPadTheMapFromTheTopAndTheSlideBarFromTheBottom() {
        // Kind 1 puts the value into the map container's top padding and kind 2 into the slide
        // bar's bottom padding. The card container's top padding and the slider's left padding
        // stay 0.
        new ViewCallbackHandler(screen, 1).invoke(24);
        new ViewCallbackHandler(screen, 2).invoke(16);

        assertEquals(24, screen.findViewById(R.id.driver_screen_map_container).getPaddingTop());
        assertEquals(0, screen.findViewById(R.id.offer_card_container).getPaddingTop());
        SlideToActionView slider = screen.findViewById(R.id.offer_card_slide);
        assertEquals(16, slider.getPaddingBottom());
        assertEquals(0, slider.getPaddingLeft());
    }

    @Test
    public void theBadgeRowFollowsItsItemAndTheMapTakesCallbacks() {
        // Hiding the notesView item hides both the badge row and the badge itself.
        SyncedVisibilityItem badge = (SyncedVisibilityItem) screen.notesView.getValue();
        List<BaseMapFragment> maps = new ArrayList<>();

        badge.setVisible(false);
        // The callback is registered after the map exists and still receives the existing map
        // fragment, as the first entry in maps.
        screen.setMapCallback(maps::add);

        assertEquals(View.GONE, screen.findViewById(R.id.driver_screen_badge_view).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.driver_screen_badge).getVisibility());
        assertSame(screen.getMapFragment().getValue(), maps.get(0));
    }
}
