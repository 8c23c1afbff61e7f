package app.balancescreen;

import android.view.LayoutInflater;
import android.view.View;

import ui.ScreenParams;

import com.lanviren.taxi.driver.R;

import r8.ViewProperty;

/**
 * The balance screen's views, laid out in the params' container: the back button and the
 * balance title.
 */
public final class BalanceScreenBuilder {
    public final ViewProperty backButton;
    public final ViewProperty networkReceiver;

    public BalanceScreenBuilder(ScreenParams params) {
        View root = LayoutInflater.from(params.container.getContext()).inflate(R.layout.screen_balance, params.container, false);
        params.container.addView(root);
        this.backButton = new ViewProperty(root.findViewById(R.id.balance_back));
        this.networkReceiver = new ViewProperty(root.findViewById(R.id.balance_title));
    }
}
