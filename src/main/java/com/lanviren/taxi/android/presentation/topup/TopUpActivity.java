package com.lanviren.taxi.android.presentation.topup;

import android.os.Bundle;
import android.widget.TextView;

import app.presenter.TopUpContext;
import app.topup.TopUpView;
import app.wallet.BalanceFormatter;
import app.widget.InputWidget;

import base.ActivityContext;
import base.OpenedPage;
import base.PageAnswer;

import com.lanviren.taxi.android.R;

import commands.FlocashAccount;
import commands.ViewCommand;

import entries.EntryKey;
import entries.ChatEntry;

import items.ProgressValueItemBase;
import items.SimpleItemBase;
import items.TextItemBase;
import items.ViewItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

import model.WalletBalance;

import mvp.BasePresenter;

import views.EditableText;

/**
 * The screen where the driver tops the wallet up: the amount they type, its hint, a notice, the
 * image shown while the top-up goes on, the header, the account that the top-up is paid into where
 * the method pays into one, and the button that tops up.
 */
public class TopUpActivity extends ActivityContext implements TopUpView {
    public final Lazy<Object> firstView = LazyKt.lazy(() -> new ViewItemBase(this, R.id.top_up_header));
    public final Lazy<Object> progress = LazyKt.lazy(() -> new ProgressValueItemBase(this, R.id.top_up_progress));
    public final Lazy<Object> inputWidget = LazyKt.lazy(() -> new InputWidget(this, R.id.top_up_amount));
    public final Lazy<Object> simpleItem = LazyKt.lazy(() -> new SimpleItemBase(this, R.id.top_up_notice));
    public final Lazy<Object> text = LazyKt.lazy(() -> new TextItemBase(this, R.id.top_up_hint));
    public final Lazy<Object> secondView = LazyKt.lazy(() -> new ViewItemBase(this, R.id.top_up_continue));

    /** The top-up that the payment screen opened the screen with. */
    public TopUpContext presenter;
    /** The method and the card of the top-up, which the header shows. */
    private String method = "";
    private String card = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        presenter = (TopUpContext) OpenedPage.open(this, command -> show((BasePresenter.Command) command));
        // The payment screen hears, once the screen closes, the step that paid the top-up.
        PageAnswer.onClose(this, presenter, presenter.closed);
        // The amount typed (none while blank), in the top-up's currency.
        new EditableText(getWindow().getDecorView(), R.id.top_up_amount).changeHandler = typed ->
                presenter.setAmount(typed.isEmpty() ? null : new WalletBalance(Long.valueOf(typed), presenter.paymentSelection.currency));
        ((ViewItemBase) secondView.getValue()).view.setOnClickListener(clicked -> presenter.pay());
    }

    @Override
    public void onBackPressed() {
        presenter.close();
    }

    /**
     * A command of the top-up: the method and card it pays with, the wallet's balance, the fee of
     * the amount, whether it goes on, and what went wrong.
     */
    public void show(BasePresenter.Command command) {
        Object value = command.payload;
        ViewItemBase notice = (ViewItemBase) simpleItem.getValue();
        switch ((ViewCommand) command.type) {
            case SHOW_METHOD:
                method = String.valueOf(value);
                break;
            case SHOW_CARD:
                card = value == null ? "" : ((EntryKey) ((ChatEntry) value).key).target.id;
                break;
            case SHOW_BALANCE:
                WalletBalance balance = (WalletBalance) value;
                ((TextItemBase) text.getValue()).setText(getString(R.string.top_up_balance, new BalanceFormatter().withCurrency(balance)));
                return;
            case SHOW_FEE:
                notice.setText(value == null ? null : getString(R.string.top_up_fee, String.valueOf(value)));
                return;
            case SHOW_LOADING:
                ((ProgressValueItemBase) progress.getValue()).view.setVisibility((Boolean) value ? android.view.View.VISIBLE : android.view.View.GONE);
                return;
            case SHOW_ERROR:
                notice.setText(getString(R.string.top_up_error));
                return;
            case SHOW_PIX_ACCOUNT:
            case SHOW_FAWRY_ACCOUNT:
                ((TextView) findViewById(R.id.top_up_account)).setText(getString(R.string.top_up_account, value));
                return;
            case SHOW_FLOCASH_ACCOUNT:
                FlocashAccount account = (FlocashAccount) value;
                ((TextView) findViewById(R.id.top_up_account)).setText(getString(R.string.top_up_account, account.label + " " + account.accountNumber));
                return;
            default:
                return;
        }
        ((ViewItemBase) firstView.getValue()).setText(getString(R.string.top_up_header, method, card));
    }
}
