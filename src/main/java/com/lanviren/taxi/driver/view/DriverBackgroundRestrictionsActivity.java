package com.lanviren.taxi.driver.view;

import android.os.Bundle;
import base.BaseActivity;
import com.lanviren.taxi.driver.R;

/**
 * Asks the driver to let the app run in the background, and shows the way to the setting.
 */
public class DriverBackgroundRestrictionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_background_restrictions);
    }
}
