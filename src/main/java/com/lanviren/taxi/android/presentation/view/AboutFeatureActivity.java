package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;
import base.BaseActivity;
import com.lanviren.taxi.driver.R;

/**
 * Tells the driver about a feature of the app.
 */
public class AboutFeatureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_feature);
    }
}
