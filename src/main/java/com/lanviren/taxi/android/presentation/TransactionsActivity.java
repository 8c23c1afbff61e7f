package com.lanviren.taxi.android.presentation;

import android.os.Bundle;
import base.BaseActivity;
import com.lanviren.taxi.driver.R;
import items.ButtonItemBase;
import items.TextItemBase;
import items.ViewItemBase;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The driver's balance transactions, with the ways to recharge it. Each view is found on its first
 * read, after onCreate has set the layout.
 */
public class TransactionsActivity extends BaseActivity implements transactions.TransactionsScreen {

    public final Lazy<Object> rechargeButton = LazyKt.lazy(() -> new ButtonItemBase(this, R.id.transactions_recharge));
    public final Lazy<Object> smsSupportPhoneItem = LazyKt.lazy(() -> new TextItemBase(this, R.id.transactions_sms_support_phone));
    public final Lazy<Object> smsRechargeCodeItem = LazyKt.lazy(() -> new TextItemBase(this, R.id.transactions_sms_recharge_code));
    public final Lazy<Object> chargeSection = LazyKt.lazy(() -> new ViewItemBase(this, R.id.transactions_charge_section));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);
    }
}
