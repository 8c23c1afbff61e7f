package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;
import base.BaseActivity;
import com.lanviren.taxi.driver.R;

/**
 * The ways for the driver to get in touch with the service.
 */
public class GetInTouchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_in_touch);
    }
}
