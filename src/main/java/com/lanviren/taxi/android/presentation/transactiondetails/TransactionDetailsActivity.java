/*
 * Gives the details of one transaction of the driver's balance. onCreate sets the layout, then
 * takes the transaction from the feature component's opened screens by the intent's page id and
 * fills the title with its category and the amount line with its signed amount. It then builds a
 * list of detail rows, leaving out those with nothing to show, and hands them to an EnumAdapter in
 * the RecyclerView.
 */
package com.lanviren.taxi.android.presentation.transactiondetails;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.EnumAdapter;

import app.cache.CachedStore;
import app.navigation.ScreenRouter;
import app.wallet.BalanceFormatter;

import base.BaseActivity;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import payment.TransactionItem;

/**
 * The details of one transaction of the driver's balance: the transaction that the transactions
 * screen opened it with (FeatureComponent.openedScreens under its page id), its category, its amount,
 * and when it was, the balance after it and its comment.
 */
public class TransactionDetailsActivity extends BaseActivity {

    /** The rows of the details: when, the balance after, the comment. */
    private enum Detail { TIME, BALANCE, COMMENT }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below can find these views.
        setContentView(R.layout.activity_transaction_details);
        CachedStore core = (CachedStore) ((DriverApplication) getApplication()).graph.rideSessionManager.component.holder;
        // A missing page id is read as -1.
        TransactionItem transaction = (TransactionItem) core.featureComponent().openedScreens.get(getIntent().getIntExtra(ScreenRouter.PAGE_ID, -1)).get();
        ((TextView) findViewById(R.id.transaction_details_title)).setText(String.valueOf(transaction.category));
        ((TextView) findViewById(R.id.transaction_details_amount)).setText(new BalanceFormatter().withCurrency(transaction.signedAmount()));
        // Rows go in the order TIME, BALANCE, COMMENT; a transaction with no balance amount and no
        // description gets only the TIME row.
        List<EnumAdapter.Row<Detail>> rows = new ArrayList<>();
        rows.add(new EnumAdapter.Row<>(Detail.TIME, holder -> ((TextView) holder.itemView).setText(DateFormat.getDateTimeInstance().format(new Date(transaction.timestamp)))));
        if (transaction.balance.amount != null) {
            rows.add(new EnumAdapter.Row<>(Detail.BALANCE, holder -> ((TextView) holder.itemView).setText(
                    getString(R.string.transaction_details_balance, new BalanceFormatter().withCurrency(transaction.balance)))));
        }
        if (transaction.description != null) {
            rows.add(new EnumAdapter.Row<>(Detail.COMMENT, holder -> ((TextView) holder.itemView).setText(transaction.description)));
        }
        // Every row type gets a bare TextView holder, which each row's binder casts and fills with
        // its text.
        EnumAdapter<Detail> details = new EnumAdapter<>(Detail.values(), (parent, type) -> new RecyclerView.ViewHolder(new TextView(parent.getContext())) { });
        details.setRows(rows);
        ((RecyclerView) findViewById(R.id.transaction_details_items)).setAdapter(details);
    }
}
