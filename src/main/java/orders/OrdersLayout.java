package orders;

import android.view.View;

import com.lanviren.taxi.driver.R;

import tabs.TabBar;

import ui.ViewContext;

import widgets.Widget;

/**
 * The views of the orders screen: the back button, the titles, the history button with its icon
 * and label, and the job type tabs. The widgets' clicks go to the context's actions.
 */
public final class OrdersLayout {
    public final Widget backButton;
    public final Widget titleLabel;
    public final Widget subtitleLabel;
    public final Widget historyIcon;
    public final Widget historyLabel;
    public final Widget historyButton;
    public final TabBar tabs;

    public OrdersLayout(View root, ViewContext context) {
        this.backButton = new Widget(root.findViewById(R.id.orders_back));
        this.titleLabel = new Widget(root.findViewById(R.id.orders_title));
        this.subtitleLabel = new Widget(root.findViewById(R.id.orders_subtitle));
        this.historyIcon = new Widget(root.findViewById(R.id.orders_history_icon));
        this.historyLabel = new Widget(root.findViewById(R.id.orders_history_label));
        this.historyButton = new Widget(root.findViewById(R.id.orders_history));
        for (Widget widget : new Widget[] {backButton, titleLabel, subtitleLabel, historyIcon, historyLabel, historyButton}) {
            widget.clicks.subscribe(context.actions);
        }
        this.tabs = new TabBar(root.findViewById(R.id.orders_tab_orders), root.findViewById(R.id.orders_tab_offers));
    }
}
