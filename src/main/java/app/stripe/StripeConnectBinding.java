package app.stripe;

import android.view.View;

import app.widget.ToolbarButton;

import com.lanviren.taxi.driver.R;

/**
 * The views of the payout connect screen: the back button, the title, the message and the action
 * button.
 */
public final class StripeConnectBinding {
    public final ToolbarButton backButton;
    public final ToolbarButton titleView;
    public final ToolbarButton messageView;
    public final ToolbarButton actionButton;

    public StripeConnectBinding(View root) {
        this.backButton = new ToolbarButton(root.findViewById(R.id.stripe_connect_back));
        this.titleView = new ToolbarButton(root.findViewById(R.id.stripe_connect_title));
        this.messageView = new ToolbarButton(root.findViewById(R.id.stripe_connect_message));
        this.actionButton = new ToolbarButton(root.findViewById(R.id.stripe_connect_action));
    }
}
