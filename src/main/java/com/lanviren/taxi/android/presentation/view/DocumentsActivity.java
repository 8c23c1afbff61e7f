package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import app.presentation.form.FormScreenView;

import base.BaseActivity;

import com.lanviren.taxi.driver.R;

import items.ButtonItemBase;
import items.DocumentsItem;
import items.TextItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The base of the screens that list the driver's documents.
 */
public class DocumentsActivity extends BaseActivity implements FormScreenView {

    /** The screen's switch, found on its first read, after onCreate has set the layout. */
    public final Lazy<Object> firstLazy = LazyKt.lazy(() -> new DocumentsItem(this, R.id.documents_switch));
    public final Lazy<Object> titleLazy = LazyKt.lazy(() -> new TextItemBase(this, R.id.documents_title));
    public final Lazy<Object> subtitleLazy = LazyKt.lazy(() -> new TextItemBase(this, R.id.documents_subtitle));
    /** The list of the documents' fields. */
    public final Lazy<Object> listLazy = LazyKt.lazy(() -> findViewById(R.id.documents_list));
    public final Lazy<Object> saveLazy = LazyKt.lazy(() -> new ButtonItemBase(this, R.id.documents_save));
    /** The extended form's mode switch, web button and status line. */
    public final Lazy<Object> modeLazy = LazyKt.lazy(() -> new ButtonItemBase(this, R.id.documents_mode));
    public final Lazy<Object> webLazy = LazyKt.lazy(() -> new ButtonItemBase(this, R.id.documents_web));
    public final Lazy<Object> statusLazy = LazyKt.lazy(() -> new TextItemBase(this, R.id.documents_status));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents);
    }
}
