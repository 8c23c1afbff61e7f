package com.lanviren.taxi.android.presentation;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import Fa.TopUpAction;
import Fa.TopUpValue;

import adapter.EnumAdapter;

import app.wallet.BalanceFormatter;

import se.ResultPair;

import base.BaseActivity;
import base.OpenedPage;
import base.PageAnswer;

import com.lanviren.taxi.driver.R;

import events.ViewEvent;
import events.ViewEventType;

import items.ButtonItemBase;
import items.TextItemBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import wallet.topup.WalletTopUpPresenter;

/**
 * Confirms a top-up of the driver's balance: the amount, the method and what it buys. Each view is found on its first
 * read, after onCreate has set the layout.
 */
public class TopUpConfirmationActivity extends BaseActivity {

    public final Lazy<Object> amountView = LazyKt.lazy(() -> new TextItemBase(this, R.id.top_up_confirmation_amount));
    public final Lazy<Object> methodView = LazyKt.lazy(() -> new TextItemBase(this, R.id.top_up_confirmation_method));
    public final Lazy<Object> itemsList = LazyKt.lazy(() -> findViewById(R.id.top_up_confirmation_items));
    public final Lazy<Object> confirmCheck = LazyKt.lazy(() -> new ButtonItemBase(this, R.id.top_up_confirmation_confirm));

    /** The wallet top-up (the top-up's pay step) that the screen was opened with. */
    public WalletTopUpPresenter presenter;
    /** What the top-up comes to, each shown as a row: its fee, its source of funds, what went wrong. */
    private final Map<TopUpAction, String> items = new EnumMap<>(TopUpAction.class);
    private final EnumAdapter<TopUpAction> rows = new EnumAdapter<>(TopUpAction.values(), (parent, type) -> new RecyclerView.ViewHolder(new TextView(parent.getContext())) { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up_confirmation);
        ((RecyclerView) itemsList.getValue()).setAdapter(rows);
        presenter = (WalletTopUpPresenter) OpenedPage.open(this, command -> show((TopUpValue) command));
        // The top-up hears, once the screen closes, whether the payment went (the step's result).
        PageAnswer.onClose(this, presenter, presenter.closed);
        ((TextItemBase) amountView.getValue()).setText(new BalanceFormatter().withCurrency(presenter.amount));
        ((TextItemBase) methodView.getValue()).setText(String.valueOf(presenter.paymentSelection.method));
        ((ButtonItemBase) confirmCheck.getValue()).setText(getString(R.string.top_up_confirm));
        ((ButtonItemBase) confirmCheck.getValue()).setOnClick(() -> send(ViewEventType.CONFIRM, null));
    }

    @Override
    public void onBackPressed() {
        send(ViewEventType.CLOSE, null);
    }

    private void send(ViewEventType type, Object value) {
        presenter.onViewEvent(new ViewEvent(type, value));
    }

    /**
     * A command of the wallet top-up: whether it may be confirmed, the card's CVV that it asks for,
     * an e-wallet's payment page to open, and its fee, source of funds and error.
     */
    public void show(TopUpValue command) {
        Object value = command.payload;
        switch ((TopUpAction) command.type) {
            case ENABLE_CONFIRM:
                ((ButtonItemBase) confirmCheck.getValue()).setEnabled((Boolean) value);
                return;
            case REQUEST_CARD_CVV:
                EditText cvv = new EditText(this);
                new AlertDialog.Builder(this).setTitle(R.string.top_up_cvv).setView(cvv)
                        .setPositiveButton(R.string.top_up_confirm, (dialog, which) -> send(ViewEventType.SET_CVV, cvv.getText().toString())).show();
                return;
            case SHOW_GOPAY_DIALOG:
            case SHOW_DANA_DIALOG:
                new AlertDialog.Builder(this).setMessage((String) value)
                        .setPositiveButton(R.string.top_up_open_page, (dialog, which) -> send(ViewEventType.OPEN_PAGE, value))
                        .setOnDismissListener(dialog -> send(ViewEventType.PAGE_DIALOG_CLOSED, null)).show();
                return;
            case SHOW_SOURCE_OF_FUND:
                items.put(TopUpAction.SHOW_SOURCE_OF_FUND, String.valueOf(((ResultPair) value).value));
                break;
            default:
                items.put((TopUpAction) command.type, value == null ? null : String.valueOf(value));
        }
        List<EnumAdapter.Row<TopUpAction>> shown = new ArrayList<>();
        String[] labels = getResources().getStringArray(R.array.top_up_confirmation_items);
        items.forEach((type, item) -> {
            if (item != null) {
                String label = labels[type.ordinal() - TopUpAction.SHOW_FEE.ordinal()] + ": " + item;
                shown.add(new EnumAdapter.Row<>(type, holder -> ((TextView) holder.itemView).setText(label)));
            }
        });
        rows.setRows(shown);
    }
}
