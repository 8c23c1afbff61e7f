package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import app.presentation.form.FormScreenView;

import base.BaseActivity;

import com.lanviren.taxi.driver.R;

import items.DocumentsItem;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The base of the screens that list the driver's documents.
 */
public class DocumentsActivity extends BaseActivity implements FormScreenView {

    /** The screen's switch, found on its first read, after onCreate has set the layout. */
    public final Lazy<Object> firstLazy = LazyKt.lazy(() -> new DocumentsItem(this, R.id.documents_switch));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents);
    }
}
