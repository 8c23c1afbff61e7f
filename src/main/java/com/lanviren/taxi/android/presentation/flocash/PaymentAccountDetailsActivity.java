package com.lanviren.taxi.android.presentation.flocash;

import android.os.Bundle;

import base.BaseActivity;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import paymentaccount.PaymentAccountDetailsFactory;

/**
 * The details of a payment account: the provider, the account, and the holder's names and phone.
 * Each item is found on its first read, after onCreate has set the layout.
 */
public class PaymentAccountDetailsActivity extends BaseActivity {

    public final Lazy<Object> title = LazyKt.lazy(new PaymentAccountDetailsFactory(this, 0));
    public final Lazy<Object> lastNameInput = LazyKt.lazy(new PaymentAccountDetailsFactory(this, 1));
    public final Lazy<Object> itemGroupLazy = LazyKt.lazy(new PaymentAccountDetailsFactory(this, 2));
    public final Lazy<Object> providerButton = LazyKt.lazy(new PaymentAccountDetailsFactory(this, 3));
    public final Lazy<Object> accountInput = LazyKt.lazy(new PaymentAccountDetailsFactory(this, 4));
    public final Lazy<Object> progress = LazyKt.lazy(new PaymentAccountDetailsFactory(this, 5));
    public final Lazy<Object> phoneInput = LazyKt.lazy(new PaymentAccountDetailsFactory(this, 6));
    public final Lazy<Object> firstNameInput = LazyKt.lazy(new PaymentAccountDetailsFactory(this, 7));
    public final Lazy<Object> submitButton = LazyKt.lazy(new PaymentAccountDetailsFactory(this, 8));

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_payment_account_details);
    }
}
