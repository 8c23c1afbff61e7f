/*
 * Opens an activity when given an Integer, with the activity class, router type and transition all
 * chosen by the index fixed at construction. accept unboxes the argument and passes it as the int
 * parameter of the router's open call, keeping no state between calls. Each case casts the
 * container's router to AppRouter or DriverRouter, so the index must match the kind of router the
 * container actually holds. Several indexes reach the same activity and differ only in transition,
 * such as 5 and 14, 9 and 17, or 2 and 26.
 */
package app.factory;

import com.lanviren.taxi.android.presentation.EmergencyActivity;
import com.lanviren.taxi.android.presentation.SelectTopUpMethodActivity;
import com.lanviren.taxi.android.presentation.chat.ChatActivity;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.flocash.PaymentAccountDetailsActivity;
import com.lanviren.taxi.android.presentation.pix.PixDetailsActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.android.presentation.transactiondetails.TransactionDetailsActivity;
import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.android.presentation.view.GetInTouchActivity;
import com.lanviren.taxi.android.presentation.view.ListPageActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;
import com.lanviren.taxi.driver.view.DriverAssignedPreorderActivity;
import com.lanviren.taxi.driver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.driver.view.DriverEnterAmountActivity;
import com.lanviren.taxi.driver.view.DriverPaymentActivity;
import com.lanviren.taxi.driver.view.DriverPaymentChangeActivity;
import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity;
import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity;
import com.lanviren.taxi.driver.view.DriverRecentJobsActivity;
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity;
import com.lanviren.taxi.driver.view.DriverSubscriptionDetailsActivity;
import com.lanviren.taxi.driver.view.DriverTimeInputActivity;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import app.data.action.ScreenTransition;
import app.domain.usecase.Router;
import app.drivernavigation.DriverRouter;
import app.navigation.AppRouter;

import java.util.function.Consumer;

/**
 * Raw Consumer, so accept takes any Object, but only an Integer argument gets past the first cast.
 */
public final class ScreenNavigationConsumer implements java.util.function.Consumer {
    // Selects which activity accept() opens.
    public final int index;
    /**
     * Only its router field is read, once on every accept call.
     */
    public final ServiceContainer container;

    /**
     * Any int is accepted; indexes outside 0..28, negatives included, act like the default branch.
     */
    public ScreenNavigationConsumer(ServiceContainer container, int index) {
        this.index = index;
        this.container = container;
    }

    /**
     * A null argument throws NullPointerException when unboxed, and a non-Integer throws
     * ClassCastException, both before the router is called. For example, with index 9 and argument
     * 42 the router is cast to AppRouter and open(ChatActivity.class, 42, RIGHT_TO_LEFT) is
     * called.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                Integer num = (Integer) obj;
                ((AppRouter) ((Router) this.container.router)).open(GetInTouchActivity.class, (int) num, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 1:
                Integer num2 = (Integer) obj;
                ((AppRouter) ((Router) this.container.router)).open(TopUpActivity.class, (int) num2, ScreenTransition.FROM_BOTTOM);
                return;
            case 2:
                Integer num3 = (Integer) obj;
                ((DriverRouter) ((Router) this.container.router)).open(DriverBackgroundRestrictionsActivity.class, (int) num3, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 3:
                Integer num4 = (Integer) obj;
                ((DriverRouter) ((Router) this.container.router)).open(DriverSubscriptionDetailsActivity.class, (int) num4, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 4:
                Integer num5 = (Integer) obj;
                ((DriverRouter) ((Router) this.container.router)).open(DriverPreorderOfferActivity.class, (int) num5, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 5:
                Integer num6 = (Integer) obj;
                ((AppRouter) ((Router) this.container.router)).open(AddCreditCardActivity.class, (int) num6, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 6:
                Integer num7 = (Integer) obj;
                ((AppRouter) ((Router) this.container.router)).open(TransactionDetailsActivity.class, (int) num7, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 7:
                Integer num8 = (Integer) obj;
                ((DriverRouter) ((Router) this.container.router)).open(DriverAssignedPreorderActivity.class, (int) num8, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 8:
                Integer num9 = (Integer) obj;
                ((AppRouter) ((Router) this.container.router)).open(UserInfoActivity.class, (int) num9, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 9:
                Integer num10 = (Integer) obj;
                ((AppRouter) ((Router) this.container.router)).open(ChatActivity.class, (int) num10, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 10:
                Integer num11 = (Integer) obj;
                ((AppRouter) ((Router) this.container.router)).open(DocumentsActivity.class, (int) num11, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 11:
                Integer num12 = (Integer) obj;
                ((DriverRouter) ((Router) this.container.router)).open(DriverWorkProfileActivity.class, (int) num12, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 12:
                Integer num13 = (Integer) obj;
                ((DriverRouter) ((Router) this.container.router)).open(DriverTimeInputActivity.class, (int) num13, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 13:
                Integer num14 = (Integer) obj;
                ((AppRouter) ((Router) this.container.router)).open(SelectTopUpMethodActivity.class, (int) num14, ScreenTransition.FADE);
                return;
            case 14:
                Integer num15 = (Integer) obj;
                ((AppRouter) ((Router) this.container.router)).open(AddCreditCardActivity.class, (int) num15, ScreenTransition.FROM_BOTTOM);
                return;
            case 15:
                Integer num16 = (Integer) obj;
                ((AppRouter) ((Router) this.container.router)).open(PixDetailsActivity.class, (int) num16, ScreenTransition.FROM_BOTTOM);
                return;
            case 16:
                Integer num17 = (Integer) obj;
                ((AppRouter) ((Router) this.container.router)).open(WebBrowserActivity.class, (int) num17, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 17:
                Integer num18 = (Integer) obj;
                ((AppRouter) ((Router) this.container.router)).open(ChatActivity.class, (int) num18, ScreenTransition.FROM_BOTTOM);
                return;
            case 18:
                Integer num19 = (Integer) obj;
                ((AppRouter) ((Router) this.container.router)).open(PaymentAccountDetailsActivity.class, (int) num19, ScreenTransition.FROM_BOTTOM);
                return;
            case 19:
                Integer num20 = (Integer) obj;
                ((AppRouter) ((Router) this.container.router)).open(EmergencyActivity.class, (int) num20, ScreenTransition.FADE);
                return;
            case 20:
                Integer num21 = (Integer) obj;
                ((DriverRouter) ((Router) this.container.router)).open(DriverPaymentActivity.class, (int) num21, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 21:
                Integer num22 = (Integer) obj;
                ((DriverRouter) ((Router) this.container.router)).open(DriverPaymentChangeActivity.class, (int) num22, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 22:
                Integer num23 = (Integer) obj;
                ((DriverRouter) ((Router) this.container.router)).open(DriverEnterAmountActivity.class, (int) num23, ScreenTransition.FROM_BOTTOM);
                return;
            case 23:
                Integer num24 = (Integer) obj;
                ((DriverRouter) ((Router) this.container.router)).open(DriverRecentOrderActivity.class, (int) num24, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 24:
                Integer num25 = (Integer) obj;
                ((DriverRouter) ((Router) this.container.router)).open(DriverPaymentStatusActivity.class, (int) num25, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 25:
                Integer num26 = (Integer) obj;
                ((AppRouter) ((Router) this.container.router)).open(GetInTouchActivity.class, (int) num26, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 26:
                Integer num27 = (Integer) obj;
                ((DriverRouter) ((Router) this.container.router)).open(DriverBackgroundRestrictionsActivity.class, (int) num27, ScreenTransition.FROM_BOTTOM);
                return;
            case 27:
                Integer num28 = (Integer) obj;
                ((DriverRouter) ((Router) this.container.router)).open(DriverRecentJobsActivity.class, (int) num28, ScreenTransition.RIGHT_TO_LEFT);
                return;
            case 28:
                ((AppRouter) ((Router) this.container.router)).open(ListPageActivity.class, (int) ((Integer) obj), ScreenTransition.RIGHT_TO_LEFT);
                return;
            default:
                // Covers indexes outside 0..28 and repeats the call made by case 18.
                Integer num29 = (Integer) obj;
                ((AppRouter) ((Router) this.container.router)).open(PaymentAccountDetailsActivity.class, (int) num29, ScreenTransition.FROM_BOTTOM);
                return;
        }
    }

    /**
     * The switch has only a default branch, so every index gets Consumer's standard andThen: a
     * consumer that runs this accept and then the given one with the same argument, skipping the
     * second if the first throws. A null argument throws NullPointerException.
     */
    public final Consumer andThen(Consumer consumer) {
        switch (this.index) {
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
