package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import base.BaseActivity;

import com.lanviren.taxi.driver.R;

/**
 * The base of the screens that list the driver's documents.
 */
public class DocumentsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents);
    }
}
