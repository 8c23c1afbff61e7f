package com.lanviren.taxi.android.presentation.creditcards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

import app.chat.state.ConversationState;
import app.core2.CoreComponent;
import app.presenter.ConfigurationFragment;
import app.ui.actions.ActionConsumer;

import base.ActivityContext;
import base.OpenedPage;
import base.PageAnswer;

import cards.CreditCardScreen;

import chat.ChatEntryKey;

import com.lanviren.taxi.driver.R;
import com.stripe.android.stripecardscan.cardscan.CardScanActivity;

import entries.ChatEntry;

import launch.LaunchRequest;
import launch.LauncherHolder;

import logging.Logger;

import model.Address;

import repositories.CardsCache;

/**
 * The screen where the driver adds a credit card; launchers holds the launchers it starts.
 */
public class AddCreditCardActivity extends ActivityContext implements CreditCardScreen {
    /** The screen's launchers: cardLauncher (a launch.LauncherHolder) scans a card. */
    public static final class Launchers {
        public Object cardLauncher;
    }

    public final Launchers launchers = new Launchers();
    public final Logger logger = Logger.forClass(AddCreditCardActivity.class);

    /** The cards' screen that the payment opened the screen with: the card accounts it offers. */
    public ConfigurationFragment presenter;
    /** The cards added on the screen, which its presenter binds. */
    public final CoreComponent cards = new CoreComponent(new ConversationState());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_credit_card);
        // The card scanner, started with the screen's request.
        launchers.cardLauncher = new LauncherHolder(registerForActivityResult(new ActivityResultContract<LaunchRequest, ActivityResult>() {
            @Override
            public Intent createIntent(Context context, LaunchRequest request) {
                return new Intent(context, CardScanActivity.class);
            }

            @Override
            public ActivityResult parseResult(int code, Intent data) {
                return new ActivityResult(code, data);
            }
        }, scanned -> logger.info("The card scan ended: " + scanned.getResultCode())), null);
        // The cards' presenter sends no commands: the accounts it offers are its items.
        presenter = (ConfigurationFragment) OpenedPage.open(this, command -> logger.debug("Not shown: " + command));
        presenter.viewModel = new V2.ViewModel(cards, 0);
        // The payment hears, once the screen closes, the card that was added (the entry bound).
        PageAnswer.onClose(this, presenter, presenter.closed);
        findViewById(R.id.add_credit_card_scan).setOnClickListener(clicked -> new ActionConsumer(3).accept(this));
        ViewGroup accounts = findViewById(R.id.add_credit_card_accounts);
        if (presenter.items != null) {
            for (Object offered : presenter.items) {
                Address account = (Address) offered;
                TextView row = new TextView(this);
                row.setText(account.id);
                row.setOnClickListener(clicked -> add(account));
                accounts.addView(row);
            }
        }
    }

    /** The card of the account is added: the driver's saved cards keep it, and the presenter binds it. */
    private void add(Address account) {
        ChatEntry card = new ChatEntry(new ChatEntryKey(account, false), account.id);
        ((CardsCache) presenter.session().analyticsTracker.cardsRepositoryProvider.get()).save(account, card);
        cards.state.activeByKey.put(account.id, card);
        cards.state.insertedSubject.onNext(card);
        presenter.close();
    }

    @Override
    public void onBackPressed() {
        presenter.close();
    }
}
