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
 * Opens the activity chosen by kind and passes obj as an int. obj must be a non-null Integer;
 * otherwise unboxing throws before anything opens. component.dependency must implement the
 * interface each branch casts to: ActivityRouter where openForResult is called, ActivityLauncher
 * where open is called.
 */
public final class ActivityNavigator implements Consumer {
    public final int kind;
    public final FeatureComponent component;

    public ActivityNavigator(FeatureComponent featureComponent, int kind) {
        this.kind = kind;
        this.component = featureComponent;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Kinds 0 to 24 cast the dependency through Router, and kind 25 and above cast it through
        // NavigationHost. The dependency therefore needs both the intermediate type and the final
        // interface for the kinds it is used with.
        switch (this.kind) {
            case 0:
                // This kind uses plain open with FADE and needs an ActivityLauncher, not an
                // ActivityRouter.
                FeatureComponent featureComponent = this.component;
                ((ActivityLauncher) (Router) featureComponent.dependency).open(EmergencyActivity.class, ((Integer) obj).intValue(), ScreenTransition.FADE);
                return;
            case 1:
                FeatureComponent featureComponent2 = this.component;
                int intValue = ((Integer) obj).intValue();
                ScreenTransition screenTransition = ScreenTransition.FROM_BOTTOM;
                ((ActivityRouter) (Router) featureComponent2.dependency).openForResult(DriverPreorderOfferActivity.class, intValue, screenTransition);
                return;
            case 2:
                FeatureComponent featureComponent3 = this.component;
                int intValue2 = ((Integer) obj).intValue();
                ScreenTransition screenTransition2 = ScreenTransition.RIGHT_TO_LEFT;
                ((ActivityLauncher) (Router) featureComponent3.dependency).open(FeedbackTopicsActivity.class, intValue2, screenTransition2);
                return;
            case 3:
                FeatureComponent featureComponent4 = this.component;
                int intValue3 = ((Integer) obj).intValue();
                ScreenTransition screenTransition3 = ScreenTransition.RIGHT_TO_LEFT;
                ((ActivityRouter) (Router) featureComponent4.dependency).openForResult(DriverScheduledJobsActivity.class, intValue3, screenTransition3);
                return;
            case 4:
                FeatureComponent featureComponent5 = this.component;
                int intValue4 = ((Integer) obj).intValue();
                ScreenTransition screenTransition4 = ScreenTransition.FROM_BOTTOM;
                ((ActivityLauncher) (Router) featureComponent5.dependency).open(ListPageActivity.class, intValue4, screenTransition4);
                return;
            case 5:
                // Kinds 5, 11, 13 and 20 all open DriverCreditInfoActivity. Kind 5 slides
                // RIGHT_TO_LEFT, while 11, 13 and 20 come FROM_BOTTOM, so choosing among them
                // changes only the animation.
                FeatureComponent featureComponent6 = this.component;
                int intValue5 = ((Integer) obj).intValue();
                ScreenTransition screenTransition6 = ScreenTransition.RIGHT_TO_LEFT;
                ((ActivityRouter) (Router) featureComponent6.dependency).openForResult(DriverCreditInfoActivity.class, intValue5, screenTransition6);
                return;
            case 6:
                FeatureComponent featureComponent7 = this.component;
                int intValue6 = ((Integer) obj).intValue();
                ScreenTransition screenTransition7 = ScreenTransition.FROM_BOTTOM;
                ((ActivityRouter) (Router) featureComponent7.dependency).openForResult(DriverSyncTimeActivity.class, intValue6, screenTransition7);
                return;
            case 7:
                FeatureComponent featureComponent8 = this.component;
                int intValue7 = ((Integer) obj).intValue();
                ScreenTransition screenTransition8 = ScreenTransition.FADE;
                ((ActivityRouter) (Router) featureComponent8.dependency).openForResult(DriverMideViaActivity.class, intValue7, screenTransition8);
                return;
            // Kinds 8 and 24 both open DriverSelectChannelsActivity, kind 8 FROM_BOTTOM and kind
            // 24 RIGHT_TO_LEFT. Renumbering either one changes the animation the user sees.
            case 8:
                FeatureComponent featureComponent9 = this.component;
                int intValue8 = ((Integer) obj).intValue();
                ScreenTransition screenTransition9 = ScreenTransition.FROM_BOTTOM;
                ((ActivityRouter) (Router) featureComponent9.dependency).openForResult(DriverSelectChannelsActivity.class, intValue8, screenTransition9);
                return;
            case 9:
                // Here and in other branches the explicit Class<?> cast does not change which
                // activity opens or how.
                FeatureComponent featureComponent10 = this.component;
                int intValue9 = ((Integer) obj).intValue();
                ScreenTransition screenTransition10 = ScreenTransition.RIGHT_TO_LEFT;
                ((ActivityRouter) (Router) featureComponent10.dependency).openForResult((Class<?>) DriverLadderActivity.class, intValue9, screenTransition10);
                return;
            case 10:
                FeatureComponent featureComponent11 = this.component;
                int intValue10 = ((Integer) obj).intValue();
                ScreenTransition screenTransition11 = ScreenTransition.RIGHT_TO_LEFT;
                ((ActivityLauncher) (Router) featureComponent11.dependency).open((Class<?>) AboutFeatureActivity.class, intValue10, screenTransition11);
                return;
            case 11:
                FeatureComponent featureComponent12 = this.component;
                int intValue11 = ((Integer) obj).intValue();
                ScreenTransition screenTransition12 = ScreenTransition.FROM_BOTTOM;
                ((ActivityRouter) (Router) featureComponent12.dependency).openForResult((Class<?>) DriverCreditInfoActivity.class, intValue11, screenTransition12);
                return;
            case 12:
                FeatureComponent featureComponent13 = this.component;
                int intValue12 = ((Integer) obj).intValue();
                ScreenTransition screenTransition13 = ScreenTransition.RIGHT_TO_LEFT;
                ((ActivityRouter) (Router) featureComponent13.dependency).openForResult(DriverRecipientSearchActivity.class, intValue12, screenTransition13);
                return;
            case 13:
                FeatureComponent featureComponent14 = this.component;
                int intValue13 = ((Integer) obj).intValue();
                ScreenTransition screenTransition14 = ScreenTransition.FROM_BOTTOM;
                ((ActivityRouter) (Router) featureComponent14.dependency).openForResult(DriverCreditInfoActivity.class, intValue13, screenTransition14);
                return;
            case 14:
                FeatureComponent featureComponent15 = this.component;
                int intValue14 = ((Integer) obj).intValue();
                ScreenTransition screenTransition15 = ScreenTransition.RIGHT_TO_LEFT;
                ((ActivityRouter) (Router) featureComponent15.dependency).openForResult(DriverSendCreditActivity.class, intValue14, screenTransition15);
                return;
            case 15:
                // This is the same pattern as its neighbours, with the int unboxed inline. A null
                // obj still throws before the router is called.
                FeatureComponent featureComponent16 = this.component;
                ((ActivityRouter) (Router) featureComponent16.dependency).openForResult((Class<?>) DriverRecentOrderActivity.class, ((Integer) obj).intValue(), ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 16:
                FeatureComponent featureComponent17 = this.component;
                int intValue15 = ((Integer) obj).intValue();
                ScreenTransition screenTransition16 = ScreenTransition.RIGHT_TO_LEFT;
                ((ActivityRouter) (Router) featureComponent17.dependency).openForResult(DriverPayoutDocumentsActivity.class, intValue15, screenTransition16);
                return;
            case 17:
                FeatureComponent featureComponent18 = this.component;
                int intValue16 = ((Integer) obj).intValue();
                ScreenTransition screenTransition17 = ScreenTransition.RIGHT_TO_LEFT;
                ((ActivityRouter) (Router) featureComponent18.dependency).openForResult(DriverStripeInfoActivity.class, intValue16, screenTransition17);
                return;
            case 18:
                FeatureComponent featureComponent19 = this.component;
                int intValue17 = ((Integer) obj).intValue();
                ScreenTransition screenTransition18 = ScreenTransition.FROM_BOTTOM;
                ((ActivityRouter) (Router) featureComponent19.dependency).openForResult(DriverTurnOnLocationServicesActivity.class, intValue17, screenTransition18);
                return;
            case 19:
                // Kinds 19 and 25 both open CreditCardsActivity RIGHT_TO_LEFT. They differ only in
                // whether the dependency is cast through Router or NavigationHost.
                FeatureComponent featureComponent20 = this.component;
                ((ActivityLauncher) (Router) featureComponent20.dependency).open(CreditCardsActivity.class, ((Integer) obj).intValue(), ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 20:
                FeatureComponent featureComponent21 = this.component;
                int intValue18 = ((Integer) obj).intValue();
                ScreenTransition screenTransition19 = ScreenTransition.FROM_BOTTOM;
                ((ActivityRouter) (Router) featureComponent21.dependency).openForResult((Class<?>) DriverCreditInfoActivity.class, intValue18, screenTransition19);
                return;
            case 21:
                FeatureComponent featureComponent22 = this.component;
                int intValue19 = ((Integer) obj).intValue();
                ScreenTransition screenTransition20 = ScreenTransition.RIGHT_TO_LEFT;
                ((ActivityLauncher) (Router) featureComponent22.dependency).open(TransactionsActivity.class, intValue19, screenTransition20);
                return;
            case 22:
                FeatureComponent featureComponent23 = this.component;
                int intValue20 = ((Integer) obj).intValue();
                ScreenTransition screenTransition21 = ScreenTransition.RIGHT_TO_LEFT;
                ((ActivityRouter) (Router) featureComponent23.dependency).openForResult(DriverVehicleInfoActivity.class, intValue20, screenTransition21);
                return;
            case 23:
                FeatureComponent featureComponent24 = this.component;
                int intValue21 = ((Integer) obj).intValue();
                ScreenTransition screenTransition22 = ScreenTransition.RIGHT_TO_LEFT;
                ((ActivityRouter) (Router) featureComponent24.dependency).openForResult(DriverFloatingButtonActivity.class, intValue21, screenTransition22);
                return;
            case 24:
                FeatureComponent featureComponent25 = this.component;
                int intValue22 = ((Integer) obj).intValue();
                ScreenTransition screenTransition23 = ScreenTransition.RIGHT_TO_LEFT;
                ((ActivityRouter) (Router) featureComponent25.dependency).openForResult(DriverSelectChannelsActivity.class, intValue22, screenTransition23);
                return;
            case 25:
                // From this kind onward the dependency must be a NavigationHost that is also an
                // ActivityLauncher. A dependency that only implements Router fails here with
                // ClassCastException.
                FeatureComponent featureComponent26 = this.component;
                ((ActivityLauncher) featureComponent26.dependency).open(CreditCardsActivity.class, ((Integer) obj).intValue(), ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 26:
                FeatureComponent featureComponent27 = this.component;
                int intValue23 = ((Integer) obj).intValue();
                ScreenTransition screenTransition24 = ScreenTransition.RIGHT_TO_LEFT;
                ((ActivityLauncher) featureComponent27.dependency).open(TopUpConfirmationActivity.class, intValue23, screenTransition24);
                return;
            case 27:
                FeatureComponent featureComponent28 = this.component;
                int intValue24 = ((Integer) obj).intValue();
                ScreenTransition screenTransition25 = ScreenTransition.FROM_BOTTOM;
                ((ActivityLauncher) featureComponent28.dependency).open(TopUpStatusActivity.class, intValue24, screenTransition25);
                return;
            case 28:
                FeatureComponent featureComponent29 = this.component;
                int intValue25 = ((Integer) obj).intValue();
                ScreenTransition screenTransition26 = ScreenTransition.FROM_BOTTOM;
                ((ActivityLauncher) featureComponent29.dependency).open(PaymentWithCodeActivity.class, intValue25, screenTransition26);
                return;
            default:
                // Any kind above 28, or below 0, opens CustomIntegrationActivity FROM_BOTTOM, so
                // an out-of-range kind opens this screen instead of failing.
                FeatureComponent featureComponent30 = this.component;
                int intValue26 = ((Integer) obj).intValue();
                ScreenTransition screenTransition27 = ScreenTransition.FROM_BOTTOM;
                ((ActivityLauncher) featureComponent30.dependency).open(CustomIntegrationActivity.class, intValue26, screenTransition27);
                return;
        }
    }

    @Override // java.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        // All kinds share the standard Consumer.andThen behaviour: this accept runs first, then
        // the given consumer, and the second is skipped if the first throws.
        switch (this.kind) {
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
