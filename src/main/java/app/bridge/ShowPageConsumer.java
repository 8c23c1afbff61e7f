/*
 * Consumer that opens a page for result from an Integer request code, using the host's current
 * transition. Kind 0 opens the sign-in status activity, and any other kind opens the get-in-touch
 * activity. Each call first tracks the page name, code and transition.
 */
package app.bridge;

import app.android.ActivityNavigator;
import app.navigation.Navigator;
import app.data.action.ScreenTransition;

import com.lanviren.taxi.android.presentation.view.GetInTouchActivity;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;

import java.util.function.Consumer;

public final class ShowPageConsumer implements Consumer {
    public final int kind;
    public final InitializeAppStep step;

    public ShowPageConsumer(InitializeAppStep step, int kind) {
        this.kind = kind;
        this.step = step;
    }

    @Override
    public final void accept(Object o) {
        AppStep step = this.step;
        // A non-Integer argument fails at this cast and a null one at the unboxing below, before
        // anything is opened.
        Integer integer = (Integer) o;
        switch (this.kind) {
            case 0:
                {
                    ScreenTransition transition = step.host.transition;
                    step.track("showSignInStatusPage", integer, transition);
                    // The navigator is later cast to ActivityNavigator, so any other navigator
                    // fails with ClassCastException after tracking.
                    Navigator navigator = step.navigator();
                    int intValue = integer;
                    ((ActivityNavigator) navigator).startForResult(SignInStatusActivity.class, intValue,
                            transition);
                    return;
                }
            default:
                {
                    ScreenTransition transition = step.host.transition;
                    step.track("showGetInTouchPage", integer, transition);
                    Navigator navigator = step.navigator();
                    int intValue = integer;
                    ((ActivityNavigator) navigator).startForResult(GetInTouchActivity.class,
                            intValue, transition);
                    return;
                }
        }
    }

    /**
     * Delegates to the Consumer default, which runs this consumer and then the given one.
     */
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
