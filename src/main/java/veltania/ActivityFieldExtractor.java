/*
 * Function that pulls one lazily held UI item out of an activity, with the kind fixed at
 * construction choosing the activity type and the field. apply casts its argument to
 * DriverMainActivity for kinds 0, 1 and 3 to 23, to ActivityContext for kinds 2 and 24, and to
 * AuthActivity for kinds 25 to 28 and the default, then returns that field's value. Passing an
 * activity of the wrong type for the kind throws ClassCastException. andThen and compose take no
 * part in the selection and only chain through the Function defaults.
 */
package veltania;

import activitycontext.ActivityContext;


import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;


import driver.ui.CallbackItem;
import driver.ui.DetailItem;
import driver.ui.ExtraItem;
import driver.ui.MapItem;
import driver.ui.MenuItem;
import driver.ui.RatingItem;

import items.OnTheWayButtonBase;
import items.TextItemBase;
import items.ViewItemBase;

import java.util.function.Function;

public final class ActivityFieldExtractor implements Function {
    /**
     * Selects the branch in apply; values above 28 or below 0 fall to the default branch, which
     * reads progressLazy from an AuthActivity.
     */
    public final int kind;

    /**
     * The kind cannot change after construction, so an instance always extracts the same field.
     */
    public ActivityFieldExtractor(int i) {
        this.kind = i;
    }

    @Override
    public final Function andThen(Function function) {
        // Each of the 30 branches returns the same default composition, so the result is this
        // extractor followed by the given function whatever the kind.
        switch (this.kind) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            case 6:
                return Function.super.andThen(function);
            case 7:
                return Function.super.andThen(function);
            case 8:
                return Function.super.andThen(function);
            case 9:
                return Function.super.andThen(function);
            case 10:
                return Function.super.andThen(function);
            case 11:
                return Function.super.andThen(function);
            case 12:
                return Function.super.andThen(function);
            case 13:
                return Function.super.andThen(function);
            case 14:
                return Function.super.andThen(function);
            case 15:
                return Function.super.andThen(function);
            case 16:
                return Function.super.andThen(function);
            case 17:
                return Function.super.andThen(function);
            case 18:
                return Function.super.andThen(function);
            case 19:
                return Function.super.andThen(function);
            case 20:
                return Function.super.andThen(function);
            case 21:
                return Function.super.andThen(function);
            case 22:
                return Function.super.andThen(function);
            case 23:
                return Function.super.andThen(function);
            case 24:
                return Function.super.andThen(function);
            case 25:
                return Function.super.andThen(function);
            case 26:
                return Function.super.andThen(function);
            case 27:
                return Function.super.andThen(function);
            case 28:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = obj;
        // Only the argument is read besides the kind, so one instance serves any activity of the
        // matching type.
        switch (i) {
            case 0:
                // The cast on the lazy's value checks its type here, so a lazy holding another
                // type fails with ClassCastException at this call rather than later.
                return (OnTheWayButtonBase) ((DriverMainActivity) obj2).balanceLazy.getValue();
            case 1:
                return (ViewItemBase) ((DriverMainActivity) obj2).buttonLazy.getValue();
            case 2:
                // Kinds 2 and 24 behave the same: both return getItem() from an ActivityContext.
                return ((ActivityContext) obj2).getItem();
            case 3:
                return (ViewItemBase) ((DriverMainActivity) obj2).navLazy.getValue();
            case 4:
                return (DetailItem) ((DriverMainActivity) obj2).detailLazy.getValue();
            case 5:
                return (RatingItem) ((DriverMainActivity) obj2).ratingLazy.getValue();
            case 6:
                return (TextItemBase) ((DriverMainActivity) obj2).drawerLazy.getValue();
            case 7:
                return (MenuItem) ((DriverMainActivity) obj2).menuLazy.getValue();
            case 8:
                return (MapItem) ((DriverMainActivity) obj2).mapLazy.getValue();
            case 9:
                return (TextItemBase) ((DriverMainActivity) obj2).versionLazy.getValue();
            case 10:
                return (OnTheWayButtonBase) ((DriverMainActivity) obj2).imageLazy.getValue();
            case 11:
                return (TextItemBase) ((DriverMainActivity) obj2).fareLazy.getValue();
            case 12:
                return (ViewItemBase) ((DriverMainActivity) obj2).iconLazy.getValue();
            case 13:
                return (ViewItemBase) ((DriverMainActivity) obj2).labelLazy.getValue();
            case 14:
                return (TextItemBase) ((DriverMainActivity) obj2).headerLazy.getValue();
            case 15:
                return (ViewItemBase) ((DriverMainActivity) obj2).footerLazy.getValue();
            case 16:
                return (ViewItemBase) ((DriverMainActivity) obj2).etaLazy.getValue();
            case 17:
                return (ViewItemBase) ((DriverMainActivity) obj2).rowLazy.getValue();
            case 18:
                return (ExtraItem) ((DriverMainActivity) obj2).extraLazy.getValue();
            case 19:
                return (CallbackItem) ((DriverMainActivity) obj2).callbackLazy.getValue();
            case 20:
                return (TextItemBase) ((DriverMainActivity) obj2).pagerLazy.getValue();
            case 21:
                return (ViewItemBase) ((DriverMainActivity) obj2).titleLazy.getValue();
            case 22:
                return (ViewItemBase) ((DriverMainActivity) obj2).subtitleLazy.getValue();
            case 23:
                return (ViewItemBase) ((DriverMainActivity) obj2).cardLazy.getValue();
            case 24:
                return ((ActivityContext) obj2).getItem();
            case 25:
                // The AuthActivity branches return the lazy's value without a cast, so no type
                // check happens on these results.
                return ((AuthActivity) obj2).secondaryTextLazy.getValue();
            case 26:
                return ((AuthActivity) obj2).callbacksLazy.getValue();
            case 27:
                return ((AuthActivity) obj2).panelLazy.getValue();
            case 28:
                return ((AuthActivity) obj2).primaryTextLazy.getValue();
            default:
                return ((AuthActivity) obj2).progressLazy.getValue();
        }
    }

    /**
     * For any kind the returned function applies the given function first and then this extractor.
     */
    public final Function compose(Function function) {
        int i = this.kind;
        return Function.super.compose(function);
    }
}
