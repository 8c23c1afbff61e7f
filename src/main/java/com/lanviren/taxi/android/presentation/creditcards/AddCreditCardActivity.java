package com.lanviren.taxi.android.presentation.creditcards;

import base.ActivityContext;

import cards.CreditCardScreen;

/**
 * The screen where the driver adds a credit card; launchers holds the launchers it starts.
 */
public class AddCreditCardActivity extends ActivityContext implements CreditCardScreen {
    /** The screen's launchers: cardLauncher (a launch.LauncherHolder) scans a card. */
    public static final class Launchers {
        public Object cardLauncher;
    }

    public final Launchers launchers = new Launchers();
}
