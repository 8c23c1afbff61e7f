/*
 * Turns a request code into an activity start. accept unboxes the Integer it receives;
 * FeatureComponent.launch passes one after storing the screen's supplier under that code. It then
 * hands the code, a fixed activity class and a ScreenTransition to the component's dependency. The
 * kind fixed at construction picks the branch, so each instance opens one destination. Branches
 * that cast the dependency to ActivityRouter call openForResult, and those that cast it to
 * ActivityLauncher call open. The dependency must implement the interface its branch casts to, or
 * the cast throws ClassCastException before anything opens.
 */
package app.factory;

import com.lanviren.taxi.android.presentation.EmergencyActivity;
import com.lanviren.taxi.android.presentation.TopUpConfirmationActivity;
import com.lanviren.taxi.android.presentation.TransactionsActivity;
import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity;
import com.lanviren.taxi.android.presentation.topupstatus.TopUpStatusActivity;
import com.lanviren.taxi.android.presentation.view.AboutFeatureActivity;
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;
import com.lanviren.taxi.android.presentation.view.FeedbackTopicsActivity;
import com.lanviren.taxi.android.presentation.view.ListPageActivity;
import com.lanviren.taxi.driver.view.DriverFloatingButtonActivity;
import com.lanviren.taxi.driver.view.DriverLadderActivity;
import com.lanviren.taxi.driver.view.DriverPayoutDocumentsActivity;
import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity;
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity;
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity;
import com.lanviren.taxi.driver.view.DriverSelectChannelsActivity;
import com.lanviren.taxi.driver.view.DriverStripeInfoActivity;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;
import com.lanviren.taxi.driver.view.DriverTurnOnLocationServicesActivity;
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;
import com.lanviren.taxi.driver.view.DriverMideViaActivity;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
import com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity;
import com.lanviren.taxi.driver.view.account.transfer.DriverSendCreditActivity;

import app.domain.usecase.Router;

import ba.NavigationHost;

import lb.ActivityLauncher;

import Uc.ActivityRouter;

import app.data.action.ScreenTransition;

import java.util.function.Consumer;

/**
 * Implemented as a raw Consumer, so accept takes Object, and the type of the request code is
 * checked only at the unboxing cast inside each branch.
 */
public final class ActivityNavigator implements Consumer {
    /**
     * Selects the branch of accept. Values 0 to 28 have named cases, and any other value,
     * including a negative one, falls to the default, which opens CustomIntegrationActivity.
     */
    public final int kind;
    /**
     * Supplies the dependency that every branch launches through. Its dependency field is read
     * each time accept runs, not when this navigator is built.
     */
    public final FeatureComponent component;

    public ActivityNavigator(FeatureComponent featureComponent, int kind) {
        this.kind = kind;
        this.component = featureComponent;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // A null obj throws NullPointerException, and a non-Integer obj throws ClassCastException,
        // in every branch before any launch call is made.
        switch (this.kind) {
            case 0:
                ((ActivityLauncher) (Router) this.component.dependency).open(EmergencyActivity.class, ((Integer) obj).intValue(), ScreenTransition.FADE);
                return;
            case 1:
                int intValue = ((Integer) obj).intValue();
                ((ActivityRouter) (Router) this.component.dependency).openForResult(DriverPreorderOfferActivity.class, intValue, ScreenTransition.FROM_BOTTOM);
                return;
            case 2:
                int intValue2 = ((Integer) obj).intValue();
                ((ActivityLauncher) (Router) this.component.dependency).open(FeedbackTopicsActivity.class, intValue2, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 3:
                int intValue3 = ((Integer) obj).intValue();
                ((ActivityRouter) (Router) this.component.dependency).openForResult(DriverScheduledJobsActivity.class, intValue3, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 4:
                int intValue4 = ((Integer) obj).intValue();
                ((ActivityLauncher) (Router) this.component.dependency).open(ListPageActivity.class, intValue4, ScreenTransition.FROM_BOTTOM);
                return;
            case 5:
                int intValue5 = ((Integer) obj).intValue();
                ((ActivityRouter) (Router) this.component.dependency).openForResult(DriverCreditInfoActivity.class, intValue5, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 6:
                int intValue6 = ((Integer) obj).intValue();
                ((ActivityRouter) (Router) this.component.dependency).openForResult(DriverSyncTimeActivity.class, intValue6, ScreenTransition.FROM_BOTTOM);
                return;
            case 7:
                int intValue7 = ((Integer) obj).intValue();
                ((ActivityRouter) (Router) this.component.dependency).openForResult(DriverMideViaActivity.class, intValue7, ScreenTransition.FADE);
                return;
            case 8:
                int intValue8 = ((Integer) obj).intValue();
                ((ActivityRouter) (Router) this.component.dependency).openForResult(DriverSelectChannelsActivity.class, intValue8, ScreenTransition.FROM_BOTTOM);
                return;
            case 9:
                int intValue9 = ((Integer) obj).intValue();
                ((ActivityRouter) (Router) this.component.dependency).openForResult((Class<?>) DriverLadderActivity.class, intValue9, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 10:
                int intValue10 = ((Integer) obj).intValue();
                ((ActivityLauncher) (Router) this.component.dependency).open((Class<?>) AboutFeatureActivity.class, intValue10, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 11:
                int intValue11 = ((Integer) obj).intValue();
                ((ActivityRouter) (Router) this.component.dependency).openForResult((Class<?>) DriverCreditInfoActivity.class, intValue11, ScreenTransition.FROM_BOTTOM);
                return;
            case 12:
                int intValue12 = ((Integer) obj).intValue();
                ((ActivityRouter) (Router) this.component.dependency).openForResult(DriverRecipientSearchActivity.class, intValue12, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 13:
                int intValue13 = ((Integer) obj).intValue();
                ((ActivityRouter) (Router) this.component.dependency).openForResult(DriverCreditInfoActivity.class, intValue13, ScreenTransition.FROM_BOTTOM);
                return;
            case 14:
                int intValue14 = ((Integer) obj).intValue();
                ((ActivityRouter) (Router) this.component.dependency).openForResult(DriverSendCreditActivity.class, intValue14, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 15:
                ((ActivityRouter) (Router) this.component.dependency).openForResult((Class<?>) DriverRecentOrderActivity.class, ((Integer) obj).intValue(), ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 16:
                int intValue15 = ((Integer) obj).intValue();
                ((ActivityRouter) (Router) this.component.dependency).openForResult(DriverPayoutDocumentsActivity.class, intValue15, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 17:
                int intValue16 = ((Integer) obj).intValue();
                ((ActivityRouter) (Router) this.component.dependency).openForResult(DriverStripeInfoActivity.class, intValue16, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 18:
                int intValue17 = ((Integer) obj).intValue();
                ((ActivityRouter) (Router) this.component.dependency).openForResult(DriverTurnOnLocationServicesActivity.class, intValue17, ScreenTransition.FROM_BOTTOM);
                return;
            case 19:
                ((ActivityLauncher) (Router) this.component.dependency).open(CreditCardsActivity.class, ((Integer) obj).intValue(), ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 20:
                int intValue18 = ((Integer) obj).intValue();
                ((ActivityRouter) (Router) this.component.dependency).openForResult((Class<?>) DriverCreditInfoActivity.class, intValue18, ScreenTransition.FROM_BOTTOM);
                return;
            case 21:
                int intValue19 = ((Integer) obj).intValue();
                ((ActivityLauncher) (Router) this.component.dependency).open(TransactionsActivity.class, intValue19, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 22:
                int intValue20 = ((Integer) obj).intValue();
                ((ActivityRouter) (Router) this.component.dependency).openForResult(DriverVehicleInfoActivity.class, intValue20, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 23:
                int intValue21 = ((Integer) obj).intValue();
                ((ActivityRouter) (Router) this.component.dependency).openForResult(DriverFloatingButtonActivity.class, intValue21, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 24:
                int intValue22 = ((Integer) obj).intValue();
                ((ActivityRouter) (Router) this.component.dependency).openForResult(DriverSelectChannelsActivity.class, intValue22, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 25:
                ((ActivityLauncher) this.component.dependency).open(CreditCardsActivity.class, ((Integer) obj).intValue(), ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 26:
                int intValue23 = ((Integer) obj).intValue();
                ((ActivityLauncher) this.component.dependency).open(TopUpConfirmationActivity.class, intValue23, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 27:
                int intValue24 = ((Integer) obj).intValue();
                ((ActivityLauncher) this.component.dependency).open(TopUpStatusActivity.class, intValue24, ScreenTransition.FROM_BOTTOM);
                return;
            case 28:
                int intValue25 = ((Integer) obj).intValue();
                ((ActivityLauncher) this.component.dependency).open(PaymentWithCodeActivity.class, intValue25, ScreenTransition.FROM_BOTTOM);
                return;
            default:
                // Reached for any kind outside 0 to 28. For example, kind 29 or kind -1 both open
                // CustomIntegrationActivity FROM_BOTTOM.
                int intValue26 = ((Integer) obj).intValue();
                ((ActivityLauncher) this.component.dependency).open(CustomIntegrationActivity.class, intValue26, ScreenTransition.FROM_BOTTOM);
                return;
        }
    }

    @Override // java.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        // Every kind takes the interface's default composition. The returned Consumer runs this
        // accept and then the given consumer with the same request code. A null consumer fails at
        // once with NullPointerException.
        switch (this.kind) {
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
