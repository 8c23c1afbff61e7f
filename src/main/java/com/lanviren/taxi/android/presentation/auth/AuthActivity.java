package com.lanviren.taxi.android.presentation.auth;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import app.callbacks.AuthCallbacks;

import base.ActivityContext;

import com.lanviren.taxi.android.R;

import compound.ItemPanel;

import items.ProgressValueItemBase;
import items.TextItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

import logging.Logger;

/**
 * The sign-in screen. It offers the phone numbers of the device through the phone number hint.
 */
public class AuthActivity extends ActivityContext {
    public final Logger logger = Logger.forClass(AuthActivity.class);

    /** The answer of the last phone number hint, for the screen to read the number from. */
    public ActivityResult phoneNumberHint;

    public final ActivityResultLauncher<IntentSenderRequest> phoneNumberHintLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                    result -> phoneNumberHint = result);

    /** The screen's items, found on the first read, so read them after onCreate. */
    public final Lazy<TextItemBase> primaryTextLazy = LazyKt.lazy(() -> new TextItemBase(this, R.id.auth_primary_text));
    public final Lazy<TextItemBase> secondaryTextLazy = LazyKt.lazy(() -> new TextItemBase(this, R.id.auth_secondary_text));
    public final Lazy<AuthCallbacks> callbacksLazy = LazyKt.lazy(() -> new AuthCallbacks(this, R.id.auth_callbacks));
    public final Lazy<ItemPanel> panelLazy = LazyKt.lazy(() -> new ItemPanel(this, R.id.auth_panel));
    public final Lazy<ProgressValueItemBase> progressLazy = LazyKt.lazy(() -> new ProgressValueItemBase(this, R.id.auth_progress));
    /** The same items under the names that screens.ActivityFieldGetter (kinds 0 to 4) reads. */
    public final Lazy<AuthCallbacks> actionButton = callbacksLazy;
    public final Lazy<ProgressValueItemBase> phoneCode = progressLazy;
    public final Lazy<ItemPanel> messageView = panelLazy;
    public final Lazy<TextItemBase> titleText = primaryTextLazy;
    public final Lazy<TextItemBase> subtitleText = secondaryTextLazy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
    }
}
