package com.lanviren.taxi.driver.view.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import adapter.EnumAdapter;
import app.actions.TabItem;
import app.contract.SignInEvent;
import app.events.PaymentEvent;
import app.events.PaymentEventType;
import app.presenter.PaymentPresenter;
import app.screen.CreditInfoScreen;
import app.screen.ScreenTab;
import app.texts.Texts;
import app.wallet.BalanceFormatter;
import base.BaseDialogActivity;
import com.lanviren.taxi.driver.R;
import core.ServiceContainer;
import items.ButtonItemBase;
import items.TextItemBase;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import model.WalletBalance;

/**
 * The screen of the driver's credit: a header, the balance, a title and subtitle, and the list of
 * the credit's history. Its views are bound when first read, so read them after onCreate.
 */
public class DriverCreditInfoActivity extends BaseDialogActivity implements CreditInfoScreen {
    public final Lazy header = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new TextItemBase(this, R.id.credit_info_header));
    public final Lazy balance = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new TextItemBase(this, R.id.credit_info_balance));
    public final Lazy title = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new TextItemBase(this, R.id.credit_info_title));
    public final Lazy subtitle = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new TextItemBase(this, R.id.credit_info_subtitle));
    public final Lazy history = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (RecyclerView) findViewById(R.id.credit_info_history));
    /** The actions: top up the balance, send money to another driver. */
    public final Lazy topUp = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ButtonItemBase(this, R.id.credit_info_top_up));
    public final Lazy transfer = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ButtonItemBase(this, R.id.credit_info_transfer));

    /** The payment screen's presenter that the navigation opened the screen with. */
    public PaymentPresenter presenter;
    /** The tabs of the screen (the history list), each a row that opens its tab. */
    public final EnumAdapter<ScreenTab> tabs = new EnumAdapter<>(ScreenTab.values(), (parent, tab) -> new RecyclerView.ViewHolder(new TextView(parent.getContext())) { });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_credit_info);
        ((TextItemBase) header.getValue()).setText(new Texts(getResources()).balanceText());
        ((RecyclerView) history.getValue()).setAdapter(tabs);
        ((ButtonItemBase) topUp.getValue()).setOnClick(() -> send(PaymentEventType.TOP_UP, null));
        ((ButtonItemBase) transfer.getValue()).setOnClick(() -> send(PaymentEventType.TRANSFER, null));
        ((ButtonItemBase) transfer.getValue()).setVisible(false);
        ((TextItemBase) subtitle.getValue()).setVisible(false);
        presenter = (PaymentPresenter) openPage(command -> show((SignInEvent) command));
    }

    @Override
    public void onBackPressed() {
        send(PaymentEventType.CLOSE, null);
    }

    private void send(PaymentEventType type, Object value) {
        presenter.handleEvent(new PaymentEvent(type, value));
    }

    /**
     * A command of the payment screen: the balance, the tabs, the transfer action (with what the
     * driver needs for it), the payment's progress and what went wrong, and the methods to pay with.
     */
    public void show(SignInEvent command) {
        Object value = command.value;
        TextItemBase notice = (TextItemBase) title.getValue();
        switch (command.type) {
            case SET_BALANCE:
                WalletBalance shown = (WalletBalance) value;
                ((TextItemBase) balance.getValue()).setText(new BalanceFormatter().withCurrency(shown));
                return;
            case SET_ITEMS:
                String[] labels = getResources().getStringArray(R.array.payment_tabs);
                List<EnumAdapter.Row<ScreenTab>> rows = new ArrayList<>();
                for (Object item : (List) value) {
                    TabItem tab = (TabItem) item;
                    // A tab with something not seen yet is marked.
                    String label = labels[tab.tab.ordinal()] + (tab.marked ? " •" : "");
                    rows.add(new EnumAdapter.Row<>(tab.tab, holder -> {
                        ((TextView) holder.itemView).setText(label);
                        holder.itemView.setOnClickListener(clicked -> send(PaymentEventType.OPEN_TAB, tab.tab));
                    }));
                }
                tabs.setRows(rows);
                return;
            case SHOW_TRANSFER_ACTION:
                ((ButtonItemBase) transfer.getValue()).setVisible(true);
                ((TextItemBase) subtitle.getValue()).setVisible(value != null);
                ((TextItemBase) subtitle.getValue()).setText((String) value);
                return;
            case SHOW_PAYMENT_PROCESSING_DIALOG:
                notice.setText(getString(R.string.credit_info_processing));
                return;
            case HIDE_PAYMENT_PROCESSING_DIALOG:
                notice.setText(null);
                return;
            case SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION:
                notice.setText(getString(R.string.credit_info_add_in_office));
                return;
            case SHOW_PAYMENT_ERROR:
                notice.setText(getString(R.string.credit_info_payment_error));
                return;
            case SHOW_PAYMENT_METHODS:
                // The method picked is the answer that the payment waits on.
                List methods = (List) value;
                String[] names = new String[methods.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = String.valueOf(methods.get(i));
                }
                new AlertDialog.Builder(this).setItems(names, (dialog, which) -> presenter.interactor.dialogs.answer(methods.get(which))).show();
                return;
            default:
        }
    }
}
