package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import com.lanviren.taxi.android.R;

import base.ActivityContext;

/**
 * Shows one image on the whole screen.
 */
public class ViewImageActivity extends ActivityContext {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
    }
}
