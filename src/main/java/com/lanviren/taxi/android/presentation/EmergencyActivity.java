package com.lanviren.taxi.android.presentation;

import android.os.Bundle;
import base.BaseActivity;
import com.lanviren.taxi.driver.R;

/**
 * The emergency screen: the driver's way to call for help during a ride.
 */
public class EmergencyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
    }
}
