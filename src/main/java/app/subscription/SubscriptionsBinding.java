package app.subscription;

import android.view.View;

import app.widget.ToolbarButton;

import com.lanviren.taxi.driver.R;

/**
 * The views of the subscriptions screen: the back button, the title and the action button.
 */
public final class SubscriptionsBinding {
    public final ToolbarButton backButton;
    public final ToolbarButton titleView;
    public final ToolbarButton actionButton;

    public SubscriptionsBinding(View root) {
        this.backButton = new ToolbarButton(root.findViewById(R.id.subscriptions_back));
        this.titleView = new ToolbarButton(root.findViewById(R.id.subscriptions_title));
        this.actionButton = new ToolbarButton(root.findViewById(R.id.subscriptions_action));
    }
}
