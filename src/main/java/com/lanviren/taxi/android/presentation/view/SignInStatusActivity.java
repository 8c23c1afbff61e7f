package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import app.bridge.ConnectionListener;
import app.data.maybe.ConnectionState;
import app.data.maybe.SessionManager;

import base.ActivityContext;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.driver.DriverApplication;

import items.ButtonItemBase;
import items.SimpleItemBase;
import items.TextItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

import signin.StatusScreen;

/**
 * The state of the driver's sign-up: a status, a bottom panel with its title, status and details,
 * the panel for confirming a changed phone number, an error text, the support phone and the
 * buttons. Each item is found on its first read, after onCreate has set the layout. It is the app's
 * launcher: it shows each state of the start as the session reports it.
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

    /** Shows each state of the app's start that the session reports, on the screen's thread. */
    public final ConnectionListener states = state -> runOnUiThread(() -> show(state));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_status);
        ((ButtonItemBase) closeButton.getValue()).setOnClick(this::finish);
        SessionManager session = ((DriverApplication) getApplication()).graph.sessionManager;
        session.listeners.add(states);
        if (session.state != null) {
            show(session.state);
        }
    }

    @Override
    protected void onDestroy() {
        ((DriverApplication) getApplication()).graph.sessionManager.listeners.remove(states);
        super.onDestroy();
    }

    /** The state, and the reason that the server gave with it (none for most states). */
    public void show(ConnectionState state) {
        ((TextItemBase) statusField.getValue()).setText(state.name());
        ((TextItemBase) errorPresenter.getValue()).setText(state.reason);
    }
}
