package com.lanviren.taxi.driver.view;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import K9.Pair;
import Rd.DialogsScreen;
import Sc.SendMessageCommand;
import Sc.SendMessageCommandType;
import app.amount.EnterAmountView;
import app.presenter.SendMessageScreen;
import app.wallet.BalanceFormatter;
import base.BaseDialogActivity;
import base.PageAnswer;
import com.lanviren.taxi.driver.R;
import core.ServiceContainer;
import driver.ui.EnterAmountViewFactory;
import entity.Contact;
import items.SimpleItemBase;
import items.TextItemBase;
import items.ViewItemBase;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import ld.SendEvent;
import ld.SendEventType;
import model.Currency;
import model.WalletBalance;
import ui.ScreenParams;
import views.EditableText;

/**
 * The screen where the driver enters an amount; its views are bound when first read.
 */
public class DriverEnterAmountActivity extends BaseDialogActivity implements EnterAmountView {
    public final Lazy amountInput = LazyKt.lazy(LazyThreadSafetyMode.NONE, new EnterAmountViewFactory(this, 0));
    public final Lazy header = LazyKt.lazy(LazyThreadSafetyMode.NONE, new EnterAmountViewFactory(this, 1));
    public final Lazy confirmButton = LazyKt.lazy(LazyThreadSafetyMode.NONE, new EnterAmountViewFactory(this, 2));

    /** The send-money screen's presenter that the navigation opened the screen with. */
    public SendMessageScreen presenter;
    /** The message's views, which the presenter builds (its send button sends). */
    public DialogsScreen message;
    /** Whether the transfer failed; the confirm button then closes the screen as failed. */
    private boolean failed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_enter_amount);
        presenter = (SendMessageScreen) openPage(command -> show((SendMessageCommand) command));
        // The opener (the recipient search) hears whether the money went once the screen closes.
        PageAnswer.onClose(this, presenter, presenter.closed);
        message = (DialogsScreen) ((Bd.ScreenBuilder) presenter.bindViews(new ScreenParams(findViewById(R.id.enter_amount_message), null))).view;
        message.navigationIcon.setOnClick(() -> send(SendEventType.CLOSE, null));
        message.sendButton.setOnClick(() -> send(SendEventType.SEND, null));
        // Each change of the message typed, and of the amount (none while blank), is told.
        new EditableText(getWindow().getDecorView(), R.id.send_money_message).changeHandler = typed -> send(SendEventType.MESSAGE_CHANGED, typed);
        new EditableText(getWindow().getDecorView(), R.id.enter_amount_field).changeHandler = typed -> send(SendEventType.AMOUNT_CHANGED, typed.isEmpty() ? null : Long.valueOf(typed));
        ((ViewItemBase) confirmButton.getValue()).view.setOnClickListener(clicked -> send(failed ? SendEventType.CLOSE_FAILED : SendEventType.CLOSE, null));
    }

    @Override
    public void onBackPressed() {
        send(SendEventType.CLOSE, null);
    }

    private void send(SendEventType type, Object value) {
        presenter.handleIntent(new SendEvent(type, value));
    }

    /**
     * A command of the send-money screen: whether it may send, the currency, the recipient, the
     * progress of the transfer and how it ended.
     */
    public void show(SendMessageCommand command) {
        Object value = command.payload;
        TextItemBase title = (TextItemBase) header.getValue();
        switch ((SendMessageCommandType) command.type) {
            case ENABLE_SEND:
                message.sendButton.setActive((Boolean) value);
                return;
            case SET_CURRENCY:
                ((TextView) ((SimpleItemBase) amountInput.getValue()).view).setHint(((Currency) value).code);
                return;
            case SET_RECIPIENT_INFO:
                Contact recipient = (Contact) value;
                title.setText(getString(R.string.recipient_search_row, recipient.name, recipient.phone));
                return;
            case SHOW_PROGRESS:
                findViewById(R.id.enter_amount_progress).setVisibility((Boolean) value ? android.view.View.VISIBLE : android.view.View.GONE);
                return;
            case SHOW_SUCCESS_STATUS:
                WalletBalance sent = (WalletBalance) ((Pair) value).second;
                title.setText(getString(R.string.enter_amount_sent, new BalanceFormatter().withCurrency(sent), ((Contact) ((Pair) value).first).name));
                ((ViewItemBase) confirmButton.getValue()).setVisible(true);
                return;
            default:
                failed = true;
                title.setText(getString(R.string.enter_amount_not_sent));
                ((ViewItemBase) confirmButton.getValue()).setVisible(true);
        }
    }
}
