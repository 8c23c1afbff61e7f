package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import base.ActivityContext;

import com.lanviren.taxi.android.R;

import items.ButtonItemBase;
import items.SimpleItemBase;
import items.TextItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

import signin.StatusScreen;

/**
 * The state of the driver's sign-up: a status, a bottom panel with its title, status and details,
 * the panel for confirming a changed phone number, an error text, the support phone and the
 * buttons. Each item is found on its first read, after onCreate has set the layout.
 */
public class SignInStatusActivity extends ActivityContext implements StatusScreen, screencontext.ActivityContext {
    public final Lazy<Object> statusField = LazyKt.lazy(() -> new TextItemBase(this, R.id.sign_in_status));
    public final Lazy<Object> bottomStatusTitleField = LazyKt.lazy(() -> new TextItemBase(this, R.id.sign_in_bottom_title));
    public final Lazy<Object> bottomStatusField = LazyKt.lazy(() -> new TextItemBase(this, R.id.sign_in_bottom_status));
    public final Lazy<Object> bottomStatusDetailsField = LazyKt.lazy(() -> new TextItemBase(this, R.id.sign_in_bottom_details));
    public final Lazy<Object> buttonContainer = LazyKt.lazy(() -> new SimpleItemBase(this, R.id.sign_in_buttons));
    public final Lazy<Object> verifyPhoneNumberChangePresenter = LazyKt.lazy(() -> new SimpleItemBase(this, R.id.sign_in_verify_phone_change));
    public final Lazy<Object> errorPresenter = LazyKt.lazy(() -> new TextItemBase(this, R.id.sign_in_error));
    public final Lazy<Object> contactTel = LazyKt.lazy(() -> new TextItemBase(this, R.id.sign_in_contact_tel));
    public final Lazy<Object> closeButton = LazyKt.lazy(() -> new ButtonItemBase(this, R.id.sign_in_close));

    @Override
    public Object errorPresenter() {
        return errorPresenter.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_status);
    }
}
