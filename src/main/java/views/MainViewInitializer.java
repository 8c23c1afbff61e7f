/*
 * Builds one object of the driver's main screen on request, chosen by the variant number. invoke
 * decides the kind of object: the map fragment, one of several wrapped item types, or a bare view.
 * viewId maps every variant except 25 to its layout id. Both methods read only the final fields
 * set in the constructor, and every branch looks up its target in the activity by id.
 */
package views;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverMainActivity;

import driver.ui.DetailItem;
import driver.ui.ExtraItem;
import driver.ui.MapItem;
import driver.ui.MenuItem;
import driver.ui.RatingItem;

import items.OnTheWayButtonBase;
import items.TextItemBase;
import items.ViewItemBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Finds one view of the driver's main screen, picked by variant; 25 is the map fragment. The
 * variants are those of the lazy fields of DriverMainActivity. The views that the screen's
 * binders read come wrapped in their items; the screen itself reads the others plainly.
 */
public final class MainViewInitializer extends Lambda<Object> implements Function0<Object> {

    public final DriverMainActivity activity;
    /**
     * The variant is fixed for each instance, so repeated invoke calls always build the same kind
     * of object; a variant outside 0 to 29 ends in viewId's exception.
     */
    public final int variant;

    public MainViewInitializer(DriverMainActivity activity, int variant) {
        super(0);
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // Variant 25 is handled first because viewId has no entry for it and would throw; the
        // fragment comes from the support fragment manager, not from findViewById.
        switch (variant) {
            case 25:
                return activity.getSupportFragmentManager().findFragmentById(R.id.map);
            case 0: case 1: case 2: case 10:
                return new TextItemBase(activity, viewId());
            case 3: case 5: case 6: case 8: case 11: case 26: case 27: case 28: case 29:
                return new ViewItemBase(activity, viewId());
            case 4: case 12:
                return new OnTheWayButtonBase(activity, viewId());
            case 9:
                return new ExtraItem(activity, viewId());
            case 16:
                return new DetailItem(activity, viewId());
            case 17:
                return new MenuItem(activity, viewId());
            case 19:
                return new RatingItem(activity, viewId());
            case 21:
                return new MapItem(activity, viewId());
            // The default covers variants 7, 13, 14, 15, 18, 20, 22, 23 and 24, which are returned
            // as the bare View. Any variant outside 0 to 29 reaches viewId's default and throws
            // IllegalArgumentException before any lookup.
            default:
                return activity.findViewById(viewId());
        }
    }

    /**
     * Gives the layout id for a variant. For example, 21 gives R.id.main_map_container, which
     * invoke wraps in a MapItem, and 20 gives R.id.main_dropoff, returned as a plain View. Variant
     * 25 has no case here because invoke answers it with the fragment before asking.
     */
    public int viewId() {
        switch (variant) {
            case 0: return R.id.main_version;
            case 1: return R.id.main_drawer_name;
            case 2: return R.id.main_header;
            case 3: return R.id.main_footer;
            case 4: return R.id.main_image;
            case 5: return R.id.main_label;
            case 6: return R.id.main_icon;
            case 7: return R.id.main_corner;
            case 8: return R.id.main_row;
            case 9: return R.id.main_extra;
            case 10: return R.id.main_fare;
            case 11: return R.id.main_eta;
            case 12: return R.id.main_balance;
            case 13: return R.id.main_status;
            case 14: return R.id.main_progress;
            case 15: return R.id.main_summary;
            case 16: return R.id.main_detail;
            case 17: return R.id.main_menu;
            case 18: return R.id.avatar;
            case 19: return R.id.main_rating;
            case 20: return R.id.main_dropoff;
            case 21: return R.id.main_map_container;
            case 22: return R.id.main_pickup;
            case 23: return R.id.main_left_text;
            case 24: return R.id.main_right_text;
            case 26: return R.id.main_subtitle;
            case 27: return R.id.main_card;
            case 28: return R.id.main_title;
            case 29: return R.id.main_button;
            default: throw new IllegalArgumentException("No view of the main screen for variant " + variant);
        }
    }
}
