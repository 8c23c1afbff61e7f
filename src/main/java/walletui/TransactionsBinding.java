package walletui;

import android.view.View;
import android.view.ViewGroup;

import com.lanviren.taxi.driver.R;

import list.ListSection;

import r8.ViewProperty;

/**
 * The views of the transactions screen: the toolbar's icon, the title, the action button, the
 * list of transactions and the empty message.
 */
public final class TransactionsBinding {
    public final ViewProperty toolbar;
    public final ViewProperty title;
    public final ViewProperty actionButton;
    public final ListSection list;
    public final ViewProperty emptyMessage;

    public TransactionsBinding(View root) {
        this.toolbar = new ViewProperty(root.findViewById(R.id.transactions_toolbar));
        this.title = new ViewProperty(root.findViewById(R.id.transactions_title));
        this.actionButton = new ViewProperty(root.findViewById(R.id.transactions_action));
        this.list = new ListSection((ViewGroup) root.findViewById(R.id.transactions_list));
        this.emptyMessage = new ViewProperty(root.findViewById(R.id.transactions_empty));
    }
}
