package com.lanviren.taxi.android.presentation.flocash;

import android.os.Bundle;
import android.view.View;

import app.flow.PageFlow;

import base.BaseActivity;
import base.OpenedPage;
import base.PageAnswer;

import bindings.ComponentHost;
import bindings.FieldBinding;

import com.lanviren.taxi.driver.R;

import io.reactivex.rxjava3.subjects.PublishSubject;

import items.ButtonItemBase;
import items.OnTheWayButtonBase;

import kotlin.Lazy;
import kotlin.LazyKt;

import model.Address;

import paymentaccount.AccountDetailsAction;
import paymentaccount.AccountDetailsCommand;
import paymentaccount.AccountDetailsEvent;
import paymentaccount.PaymentAccountDetailsFactory;

import payments.PaymentMethodKind;

import screen.ScreenComponent;

import views.EditableText;

/**
 * The details of a payment account: the provider, the account, and the holder's names and phone.
 * Each item is found on its first read, after onCreate has set the layout. The screen shows the
 * flow that the navigation opened it with (paymentaccount.AccountDetailsFlow) in the items that its
 * bindings (screen.ScreenComponent) find, and sends the flow what the driver types, the save and
 * back.
 */
public class PaymentAccountDetailsActivity extends BaseActivity implements ComponentHost {

    public final Lazy<Object> title = LazyKt.lazy(new PaymentAccountDetailsFactory(this, 0));
    public final Lazy<Object> lastNameInput = LazyKt.lazy(new PaymentAccountDetailsFactory(this, 1));
    public final Lazy<Object> itemGroupLazy = LazyKt.lazy(new PaymentAccountDetailsFactory(this, 2));
    public final Lazy<Object> providerButton = LazyKt.lazy(new PaymentAccountDetailsFactory(this, 3));
    public final Lazy<Object> accountInput = LazyKt.lazy(new PaymentAccountDetailsFactory(this, 4));
    public final Lazy<Object> progress = LazyKt.lazy(new PaymentAccountDetailsFactory(this, 5));
    public final Lazy<Object> phoneInput = LazyKt.lazy(new PaymentAccountDetailsFactory(this, 6));
    public final Lazy<Object> firstNameInput = LazyKt.lazy(new PaymentAccountDetailsFactory(this, 7));
    public final Lazy<Object> submitButton = LazyKt.lazy(new PaymentAccountDetailsFactory(this, 8));
    /** The flow that the navigation opened the screen with, and the bindings of the screen's items. */
    public PageFlow flow;
    public ScreenComponent component;
    /** What the driver does on the screen, for the flow. */
    public final PublishSubject<Object> actions = PublishSubject.create();

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_payment_account_details);
        component = new ScreenComponent(this);
        FieldBinding[] names = {component.routeState, component.cacheState, component.eventState};
        AccountDetailsAction[] changes = {AccountDetailsAction.FIRST_NAME_CHANGED, AccountDetailsAction.LAST_NAME_CHANGED, AccountDetailsAction.PHONE_CHANGED};
        for (int i = 0; i < names.length; i++) {
            View view = ((OnTheWayButtonBase) names[i].field.apply(this)).view;
            AccountDetailsAction change = changes[i];
            new EditableText(view, view.getId()).changeHandler = text -> actions.onNext(new AccountDetailsEvent(change, text));
        }
        item(component.mainHandler).setOnClick(() -> actions.onNext(new AccountDetailsEvent(AccountDetailsAction.SAVE, null)));
        flow = OpenedPage.open(this, () -> actions, command -> show((AccountDetailsEvent) command));
        PageAnswer.onClose(this, flow, flow.closed);
    }

    /** Back leaves the flow, which closes the screen. */
    @Override
    public void onBackPressed() {
        actions.onNext(new AccountDetailsEvent(AccountDetailsAction.EXIT, null));
    }

    private ButtonItemBase item(bindings.ValueBinding binding) {
        return (ButtonItemBase) binding.field.apply(this);
    }

    /** A command of the flow: the provider's and the account's button show them; save is enabled or not. */
    public void show(AccountDetailsEvent command) {
        switch ((AccountDetailsCommand) command.type) {
            case SET_PROVIDER:
                item(component.screenStore).setText(((PaymentMethodKind) command.payload).name());
                break;
            case SET_ACCOUNT:
                ((ButtonItemBase) component.sessionState.field.apply(this)).setText(((Address) command.payload).id);
                break;
            case SET_SAVE_ENABLED:
                item(component.mainHandler).setEnabled((Boolean) command.payload);
                break;
        }
    }
}
