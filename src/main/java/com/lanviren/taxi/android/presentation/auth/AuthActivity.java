package com.lanviren.taxi.android.presentation.auth;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import base.ActivityContext;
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
}
