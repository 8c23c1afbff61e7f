/*
 * Maps a property to the view it drives. The index chosen at construction selects, in apply, which
 * host field to read; each branch casts the argument to the matching host type and returns the
 * field's getValue() result. Indices 0 to 14 serve the shared offer model, 15 and 16 the booking
 * base, 17 to 21 the instant screen, 22 to 25 preorder screens and 26 the ladder screen, while 27
 * and 28 read an OfferEntry's content. Passing a host of the wrong type makes the casts throw
 * ClassCastException.
 */
package app.driver.offer;

import com.lanviren.taxi.driver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.driver.view.DriverLadderActivity;
import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity;

import driver.ui.BaseDriverScreenActivity;
import driver.ui.LazyInitActivity;

import items.ActionItemBase;
import items.InstantOfferItemBase;
import items.LabelItemBase;
import items.ProgressValueItemBase;
import items.TextItemBase;
import items.ViewItemBase;

import ladder.LadderController;

import driver.ui.SyncedVisibilityItem;

import driver.ui.ScreenTouchHandler;
import binding.ItemSettingsModel;

import ladder.LadderView;

import offerdata.OfferEntry;

import timer.CountdownView;

import values.ValueHolder;

import java.util.function.Function;

public final class StateGetter implements Function {
    /**
     * Fixed per instance; any value outside 0 to 28 falls to the default branch.
     */
    public final int index;

    public StateGetter(int index) {
        this.index = index;
    }

    @Override
    public final Function andThen(Function function) {
        int i = this.index;
        // Defers to the standard Function composition; the index plays no part.
        return Function.super.andThen(function);
    }

    // Returns the view bound to a property, chosen by index
    @Override
    public final Object apply(Object obj) {
        switch (this.index) {
            // Shared screen fields come from BaseDriverScreenActivity, reached through the
            // OfferListener host.
            case 0:
                return (ViewItemBase) ((BaseDriverScreenActivity) ((OfferListener) obj)).dropoffView.getValue();
            case 1:
                return (ViewItemBase) ((BaseDriverScreenActivity) ((OfferListener) obj)).routeView.getValue();
            case 2:
                return (ViewItemBase) ((BaseDriverScreenActivity) ((OfferListener) obj)).fareView.getValue();
            case 3:
                return (SyncedVisibilityItem) ((BaseDriverScreenActivity) ((OfferListener) obj)).notesView.getValue();
            case 4:
                return (ActionItemBase) ((BaseDriverScreenActivity) ((OfferListener) obj)).contentView.getValue();
            case 5:
                return (ActionItemBase) ((BaseDriverScreenActivity) ((OfferListener) obj)).footerView.getValue();
            case 6:
                return (ActionItemBase) ((BaseDriverScreenActivity) ((OfferListener) obj)).headerView.getValue();
            case 7:
                return (ActionItemBase) ((BaseDriverScreenActivity) ((OfferListener) obj)).tagView.getValue();
            case 8:
                return (ProgressValueItemBase) ((BaseDriverScreenActivity) ((OfferListener) obj)).ratingView.getValue();
            case 9:
                return (ActionItemBase) ((BaseDriverScreenActivity) ((OfferListener) obj)).ratingSheetView.getValue();
            case 10:
                return (ActionItemBase) ((BaseDriverScreenActivity) ((OfferListener) obj)).driverView.getValue();
            case 11:
                // acceptAction's index, which returns a ScreenTouchHandler instead of an item
                // view.
                return (ScreenTouchHandler) ((BaseDriverScreenActivity) ((OfferListener) obj)).rootView.getValue();
            case 12:
                return (LabelItemBase) ((BaseDriverScreenActivity) ((OfferListener) obj)).panelView.getValue();
            case 13:
                return (ViewItemBase) ((BaseDriverScreenActivity) ((OfferListener) obj)).pickupView.getValue();
            case 14:
                return (ViewItemBase) ((BaseDriverScreenActivity) ((OfferListener) obj)).statusView.getValue();
            case 15:
                // Booking-base fields need a LazyInitActivity host.
                return (CountdownView) ((LazyInitActivity) ((OfferView) obj)).bottomSheetState.getValue();
            case 16:
                return (ItemSettingsModel) ((LazyInitActivity) ((OfferView) obj)).touchInterceptor.getValue();
            case 17:
                // Instant-only fields need a DriverInstantOfferActivity host; OfferScreenModel's
                // extra properties use these.
                return (TextItemBase) ((DriverInstantOfferActivity) ((InstantOfferView) obj)).openEstimationButton.getValue();
            case 18:
                return (ViewItemBase) ((DriverInstantOfferActivity) ((InstantOfferView) obj)).estimationView.getValue();
            case 19:
                return (ActionItemBase) ((DriverInstantOfferActivity) ((InstantOfferView) obj)).bidPriceView.getValue();
            case 20:
                return (ViewItemBase) ((DriverInstantOfferActivity) ((InstantOfferView) obj)).bidSwitchView.getValue();
            case 21:
                return (InstantOfferItemBase) ((DriverInstantOfferActivity) ((InstantOfferView) obj)).bidButton.getValue();
            case 22:
                // Preorder fields need a DriverPreorderOfferActivity host.
                return (LabelItemBase) ((DriverPreorderOfferActivity) ((PreorderOfferView) obj)).labelItem.getValue();
            case 23:
                return (ViewItemBase) ((DriverPreorderOfferActivity) ((PreorderOfferView) obj)).viewItem.getValue();
            case 24:
                return (TextItemBase) ((DriverPreorderOfferActivity) ((PreorderOfferView) obj)).textItem.getValue();
            case 25:
                return (ActionItemBase) ((DriverPreorderOfferActivity) ((PreorderOfferView) obj)).actionItem.getValue();
            case 26:
                return (LadderController) ((DriverLadderActivity) ((LadderView) obj)).ladderLazy.getValue();
            case 27:
                // For these indices the argument is a data entry, not a screen host.
                return ((OfferEntry) obj).content;
            case 28:
                return ((OfferEntry) obj).content;
            default:
                // Any other index expects a ValueHolder and returns its value.
                return ((ValueHolder) obj).value;
        }
    }

    public final Function compose(Function function) {
        int i = this.index;
        // Standard composition, independent of the index.
        return Function.super.compose(function);
    }
}
