/*
 * Lists the driver's wallet transactions by day, building plain text rows by hand. onCreate opens
 * the page with a handler that routes each presenter command to show, has the presenter build the
 * transactions screen inside the layout's container, and forwards every event of that screen to
 * the presenter. Closing, from the toolbar or the back button, is a CLOSE event on that same
 * stream, so the presenter decides what happens.
 */
package com.lanviren.taxi.android.presentation;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import Fa.TopUpCommand;

import app.presenter.HistoryPresenter;
import app.wallet.BalanceFormatter;

import base.BaseActivity;
import base.OpenedPage;

import com.lanviren.taxi.driver.R;

import items.ButtonItemBase;
import items.TextItemBase;
import items.ViewItemBase;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import payment.TransactionItem;

import ui.ScreenParams;

import wallet.TransactionsState;

import walletevents.TransactionsEvent;
import walletevents.TransactionsEventType;

import walletscreens.TransactionsScreen;

import walletui.TransactionsBinding;

/**
 * The driver's balance transactions, with the ways to recharge it. Each view is found on its first
 * read, after onCreate has set the layout.
 */
public class TransactionsActivity extends BaseActivity implements transactions.TransactionsScreen {

    public final Lazy<Object> rechargeButton = LazyKt.lazy(() -> new ButtonItemBase(this, R.id.transactions_recharge));
    public final Lazy<Object> smsSupportPhoneItem = LazyKt.lazy(() -> new TextItemBase(this, R.id.transactions_sms_support_phone));
    public final Lazy<Object> smsRechargeCodeItem = LazyKt.lazy(() -> new TextItemBase(this, R.id.transactions_sms_recharge_code));
    public final Lazy<Object> chargeSection = LazyKt.lazy(() -> new ViewItemBase(this, R.id.transactions_charge_section));

    /** The history of the wallet's transactions that the payment screen opened the screen with. */
    public HistoryPresenter presenter;
    /** The transactions' view, which the presenter builds. */
    public TransactionsScreen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);
        presenter = (HistoryPresenter) OpenedPage.open(this, command -> show((TopUpCommand) command));
        // Needs presenter from the line above; the built view's events and binding are what show
        // and the handlers below use.
        screen = (TransactionsScreen) presenter.createView(new ScreenParams(findViewById(R.id.transactions_screen), null));
        screen.events.subscribe(event -> presenter.onEvent((TransactionsEvent) event));
        ((TransactionsBinding) screen.binding).toolbar.setOnClick(() -> screen.events.onNext(new TransactionsEvent(TransactionsEventType.CLOSE, null)));
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity itself; it sends CLOSE like the toolbar.
        screen.events.onNext(new TransactionsEvent(TransactionsEventType.CLOSE, null));
    }

    /**
     * The transactions by day, each a row that opens it, with a last row that asks for the earlier
     * ones; or the empty message when there are none.
     */
    public void show(TopUpCommand command) {
        TransactionsState state = (TransactionsState) command.payload;
        TransactionsBinding binding = (TransactionsBinding) screen.binding;
        ViewGroup rows = binding.list.group;
        // Each command redraws the whole list, so a later state replaces the rows rather than
        // adding to them.
        rows.removeAllViews();
        for (Map.Entry day : (Iterable<Map.Entry>) state.groups.entrySet()) {
            // The day key is read as epoch milliseconds and shown in the default locale's date
            // format; days keep the map's iteration order.
            rows.addView(row(DateFormat.getDateInstance().format(new Date((Long) day.getKey()))));
            for (Object item : (List) day.getValue()) {
                TransactionItem transaction = (TransactionItem) item;
                // Amounts carry their sign and currency; a null description shows as an empty
                // string.
                TextView row = row(getString(R.string.transactions_row, new BalanceFormatter().withCurrency(transaction.signedAmount()),
                        transaction.description == null ? "" : transaction.description));
                // Each row opens the transaction captured in its own pass.
                row.setOnClickListener(clicked -> screen.events.onNext(new TransactionsEvent(TransactionsEventType.OPEN_TRANSACTION, transaction)));
                rows.addView(row);
            }
        }
        // The earlier row and the empty message depend on hasTransactions in opposite ways, so
        // exactly one of them shows; tapping the row runs the list's page listener.
        if (state.hasTransactions) {
            TextView earlier = row(getString(R.string.transactions_earlier));
            earlier.setOnClickListener(clicked -> binding.list.pageListener.run());
            rows.addView(earlier);
        }
        binding.emptyMessage.setShown(!state.hasTransactions);
    }

    private TextView row(String text) {
        TextView row = new TextView(this);
        row.setText(text);
        return row;
    }
}
