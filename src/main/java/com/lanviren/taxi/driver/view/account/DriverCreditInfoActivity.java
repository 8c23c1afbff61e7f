package com.lanviren.taxi.driver.view.account;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.screen.CreditInfoScreen;
import base.BaseDialogActivity;
import com.lanviren.taxi.driver.R;
import core.ServiceContainer;
import items.TextItemBase;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The screen of the driver's credit: a header, the balance, a title and subtitle, and the list of
 * the credit's history. Its views are bound when first read, so read them after onCreate.
 */
public class DriverCreditInfoActivity extends BaseDialogActivity implements CreditInfoScreen {
    public final Lazy header = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new TextItemBase(this, R.id.credit_info_header));
    public final Lazy balance = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new TextItemBase(this, R.id.credit_info_balance));
    public final Lazy title = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new TextItemBase(this, R.id.credit_info_title));
    public final Lazy subtitle = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new TextItemBase(this, R.id.credit_info_subtitle));
    public final Lazy history = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (RecyclerView) findViewById(R.id.credit_info_history));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_credit_info);
    }
}
