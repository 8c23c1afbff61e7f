package app.paymentscreen;

import android.view.LayoutInflater;
import android.view.View;

import app.screen.ActionBinding;
import app.screen.ScreenController;
import app.screen.ScreenPresenter;
import ui.ScreenParams;
import app.ui.ScreenContext;

import com.lanviren.taxi.driver.R;

/**
 * The payment screen's views, built in the params' container. kind is the variant number that the
 * presenter passes (0, the payment screen).
 */
public final class PaymentScreenController extends ScreenController implements ScreenContext {
    public final int kind;

    public PaymentScreenController(ScreenParams params, int kind) {
        super(params);
        this.kind = kind;
        View root = LayoutInflater.from(params.container.getContext()).inflate(R.layout.screen_payment, params.container, false);
        ScreenPresenter screen = new ScreenPresenter(this);
        screen.backButton = new ViewPart(root.findViewById(R.id.payment_back));
        screen.paymentMethods = new ViewPart(root.findViewById(R.id.payment_methods_tab));
        screen.payout = new ViewPart(root.findViewById(R.id.payment_payout_tab));
        screen.payoutStripe = new ViewPart(root.findViewById(R.id.payment_payout_stripe_tab));
        screen.transactionHistory = new ViewPart(root.findViewById(R.id.payment_history_tab));
        screen.receiptSettings = new ViewPart(root.findViewById(R.id.payment_top_up));
        this.view = screen;
        params.container.addView(root);
    }

    /** Binds the action to its control: kind 9 is the back button. */
    public void register(ActionBinding binding) {
        if (binding.kind == 9) {
            ((ScreenPresenter) view).backButton.setHandler(binding.action);
        }
    }
}
