package app.strings;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * The texts of the presenters' screens built by app.view.ScreenView.
 */
public final class Strings {
    public final Resources resources;

    public Strings(Resources resources) {
        this.resources = resources;
    }

    public String subscriptionsTitle() {
        return resources.getString(R.string.subscriptions_title);
    }

    public String stripeConnectTitle() {
        return resources.getString(R.string.stripe_connect_title);
    }

    public String stripeConnectMessage() {
        return resources.getString(R.string.stripe_connect_message);
    }

    public String stripeConnectButton() {
        return resources.getString(R.string.stripe_connect_button);
    }
}
