package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import base.BaseActivity;

import com.lanviren.taxi.driver.R;

import items.TextItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A page that lists items under a title and a subtitle. Each view is found on its first read,
 * after onCreate has set the layout.
 */
public class ListPageActivity extends BaseActivity {

    public final Lazy<Object> title = LazyKt.lazy(() -> new TextItemBase(this, R.id.list_page_title));
    public final Lazy<Object> subtitle = LazyKt.lazy(() -> new TextItemBase(this, R.id.list_page_subtitle));
    public final Lazy<Object> itemList = LazyKt.lazy(() -> findViewById(R.id.list_page_items));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_page);
    }
}
