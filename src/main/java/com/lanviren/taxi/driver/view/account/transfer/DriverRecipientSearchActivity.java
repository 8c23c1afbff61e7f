package com.lanviren.taxi.driver.view.account.transfer;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import base.ActivityContext;

import io.reactivex.rxjava3.subjects.PublishSubject;

import logging.Logger;

import recipients.RecipientSearchView;

/**
 * The screen where the driver finds the recipient of a transfer. pickContactLauncher opens the
 * contacts picker; the picker's result (the picked contact) goes to pickedContacts.
 */
public class DriverRecipientSearchActivity extends ActivityContext implements RecipientSearchView {
    public final Logger logger = Logger.forClass(DriverRecipientSearchActivity.class);
    public final PublishSubject<Intent> pickedContacts = PublishSubject.create();
    public final ActivityResultLauncher<Intent> pickContactLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getData() != null) {
                    pickedContacts.onNext(result.getData());
                }
            });
}
