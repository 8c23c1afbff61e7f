package com.lanviren.taxi.driver.view.account.transfer;

import app.dialogs.DialogsContract;

import android.os.Bundle;

import base.BaseActivity;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import sendcredit.SendCreditViewFactory;

/**
 * Sends credit to another driver: the driver finds the recipient, then writes a message. Each
 * item is found on its first read, after onCreate has set the layout.
 */
public class DriverSendCreditActivity extends BaseActivity implements DialogsContract {

    public final Lazy<Object> messageField = LazyKt.lazy(new SendCreditViewFactory(this, 0));
    public final Lazy<Object> attachmentField = LazyKt.lazy(new SendCreditViewFactory(this, 1));
    public final Lazy<Object> findRecipientButton = LazyKt.lazy(new SendCreditViewFactory(this, 2));
    public final Lazy<Object> recipientCatalogEntryField = LazyKt.lazy(new SendCreditViewFactory(this, 3));
    public final Lazy<Object> recipientTypeField = LazyKt.lazy(new SendCreditViewFactory(this, 4));
    public final Lazy<Object> recipientPollingProgressField = LazyKt.lazy(new SendCreditViewFactory(this, 5));
    public final Lazy<Object> recipientSectionTitleField = LazyKt.lazy(new SendCreditViewFactory(this, 6));
    public final Lazy<Object> recipientNotFoundErrorField = LazyKt.lazy(new SendCreditViewFactory(this, 7));

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_driver_send_credit);
    }
}
