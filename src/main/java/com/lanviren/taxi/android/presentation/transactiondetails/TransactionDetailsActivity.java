package com.lanviren.taxi.android.presentation.transactiondetails;

import android.os.Bundle;
import base.BaseActivity;
import com.lanviren.taxi.driver.R;

/**
 * The details of one transaction of the driver's balance.
 */
public class TransactionDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_details);
    }
}
