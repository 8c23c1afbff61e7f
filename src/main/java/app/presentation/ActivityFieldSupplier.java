/*
 * Maps a target to a value chosen by kind: most kinds cast the target to one activity and return
 * getValue() of one of its fields, kind 14 turns a string into a SET_CVV ViewEvent, and kind 15
 * reads SyncHost.currentValue(). If the target's type does not fit the kind, the cast throws
 * ClassCastException.
 */
package app.presentation;

import events.ViewEvent;
import events.ViewEventType;

import com.lanviren.taxi.android.presentation.TopUpConfirmationActivity;
import com.lanviren.taxi.android.presentation.topupstatus.TopUpStatusActivity;
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;
import com.lanviren.taxi.driver.view.DriverSubscriptionDetailsActivity;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;
import com.lanviren.taxi.driver.view.DriverTimeInputActivity;

import java.util.function.Function;

import textutil.TextValues;

import views.SyncHost;

// Each instance reads a specific lazy field on a specific activity.
public final class ActivityFieldSupplier implements Function {

    /**
     * Set once at construction. Kinds 0-8 read DriverSubscriptionDetailsActivity, 9 reads
     * WebBrowserActivity, 10-13 read TopUpConfirmationActivity, 16-22 read DriverSyncTimeActivity,
     * 23-27 read TopUpStatusActivity and 28-29 read DriverTimeInputActivity.
     */
    public final int kind;

    public ActivityFieldSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object target) {
        // kind is not range-checked here; the default branch takes every value not listed.
        switch (kind) {
            case 0: return ((DriverSubscriptionDetailsActivity)target).titleView.getValue();
            case 1: return ((DriverSubscriptionDetailsActivity)target).statusButton.getValue();
            case 2: return ((DriverSubscriptionDetailsActivity)target).priceView.getValue();
            case 3: return ((DriverSubscriptionDetailsActivity)target).periodView.getValue();
            case 4: return ((DriverSubscriptionDetailsActivity)target).detailsList.getValue();
            case 5: return ((DriverSubscriptionDetailsActivity)target).actionButton.getValue();
            case 6: return ((DriverSubscriptionDetailsActivity)target).startDateView.getValue();
            case 7: return ((DriverSubscriptionDetailsActivity)target).endDateView.getValue();
            case 8: return ((DriverSubscriptionDetailsActivity)target).paymentsList.getValue();
            case 9: return ((WebBrowserActivity)target).webComponent.getValue();
            case 10: return (((TopUpConfirmationActivity)target)).amountView.getValue();
            case 11: return (((TopUpConfirmationActivity)target)).methodView.getValue();
            case 12: return (((TopUpConfirmationActivity)target)).itemsList.getValue();
            case 13: return (((TopUpConfirmationActivity)target)).confirmCheck.getValue();
            case 14: /* set cvv from string */ {
                // For this kind the target is the input string itself rather than an activity;
                // TextValues.of wraps it, and each call builds a new event.
                String s = (String) target;
                ViewEvent evt = new ViewEvent(ViewEventType.SET_CVV, TextValues.of(s));
                return evt;
            }
            case 15:
                // This kind accepts any SyncHost, whatever its concrete class.
                return ((SyncHost) target).currentValue();
            case 16: return ((DriverSyncTimeActivity)target).syncButton.getValue();
            case 17: return ((DriverSyncTimeActivity)target).titleView.getValue();
            case 18: return ((DriverSyncTimeActivity)target).messageView.getValue();
            case 19: return ((DriverSyncTimeActivity)target).deviceTimeView.getValue();
            case 20: return ((DriverSyncTimeActivity)target).serverTimeView.getValue();
            case 21: return ((DriverSyncTimeActivity)target).retryItem.getValue();
            case 22: return ((DriverSyncTimeActivity)target).progressItem.getValue();
            case 23: return ((TopUpStatusActivity)target).progressView.getValue();
            case 24: return ((TopUpStatusActivity)target).titleView.getValue();
            case 25: return ((TopUpStatusActivity)target).messageView.getValue();
            case 26: return ((TopUpStatusActivity)target).amountView.getValue();
            case 27: return ((TopUpStatusActivity)target).doneItem.getValue();
            case 28: return ((DriverTimeInputActivity)target).titleView.getValue();
            // Any kind outside 0-28, including a negative or mistyped one, is treated as 29 and
            // needs a DriverTimeInputActivity target.
            default: /* 29 */ return ((DriverTimeInputActivity)target).timeInput.getValue();
        }
    }

    /**
     * Both methods delegate to the default implementations.
     */
    @Override
    public Function andThen(Function after) { return Function.super.andThen(after); }

    @Override
    public Function compose(Function before) { return Function.super.compose(before); }
}
