package app.view;

import android.view.LayoutInflater;
import android.view.View;

import app.event.TimeCheckAction;
import app.icons.Icons;
import app.screen.ScreenParams;
import app.strings.CommonStrings;
import app.strings.Strings;
import app.stripe.StripeConnectBinding;
import app.subscription.SubscriptionsBinding;
import app.timecheck.TimeCheckBinding;
import app.timepicker.VehicleInfoState;
import app.ui.Screen;

import com.lanviren.taxi.driver.R;

import java.util.function.Consumer;

/**
 * A presenter's screen, made in the params' container from the layout of its kind, with the
 * binding of its views: 3 the subscriptions (SubscriptionsBinding), 11 the payout connect
 * (StripeConnectBinding), 13 the time check (TimeCheckBinding), 14 the time picker
 * (app.timepicker.VehicleInfoState).
 */
public final class ScreenView implements Screen {
    public final int kind;
    public final View root;
    public final Object binding;
    public final Icons icons;
    /** Gets the screen's actions; null until setListener. */
    public Consumer<Object> listener;

    public ScreenView(ScreenParams params, int kind) {
        this.kind = kind;
        LayoutInflater inflater = LayoutInflater.from(params.container.getContext());
        this.icons = new Icons(params.container.getContext());
        switch (kind) {
            case 3:
                root = inflater.inflate(R.layout.screen_subscriptions, params.container, false);
                binding = new SubscriptionsBinding(root);
                break;
            case 11:
                root = inflater.inflate(R.layout.screen_stripe_connect, params.container, false);
                binding = new StripeConnectBinding(root);
                break;
            case 13:
                root = inflater.inflate(R.layout.screen_time_check, params.container, false);
                binding = new TimeCheckBinding(root);
                break;
            case 14:
                root = inflater.inflate(R.layout.screen_time_picker, params.container, false);
                binding = new VehicleInfoState(root);
                break;
            default:
                throw new IllegalArgumentException("No screen of kind " + kind);
        }
    }

    @Override
    public View getRoot() {
        return root;
    }

    public Strings strings() {
        return new Strings(root.getResources());
    }

    public CommonStrings commonStrings() {
        return new CommonStrings(root.getResources());
    }

    /** The listener gets the screen's actions: on the time check, RETRY and OPEN_SETTINGS. */
    public void setListener(Consumer<Object> listener) {
        this.listener = listener;
        if (binding instanceof TimeCheckBinding) {
            TimeCheckBinding views = (TimeCheckBinding) binding;
            views.primaryButton.view.setOnClickListener(clicked -> listener.accept(TimeCheckAction.RETRY));
            views.secondaryButton.view.setOnClickListener(clicked -> listener.accept(TimeCheckAction.OPEN_SETTINGS));
        }
    }
}
