/*
 * The two items are lazy: each is made from its view id on first read, so a read should come after
 * onCreate has set the layout.
 */
package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import com.lanviren.taxi.android.R;

import base.ActivityContext;

import items.ImageItemBase;
import items.ProgressValueItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

import viewimage.ViewImageView;

/**
 * Shows one image on the whole screen, and another over it while it loads.
 */
public class ViewImageActivity extends ActivityContext implements ViewImageView {
    public final Lazy<Object> image = LazyKt.lazy(() -> new ImageItemBase(this, R.id.image));
    public final Lazy<Object> progress = LazyKt.lazy(() -> new ProgressValueItemBase(this, R.id.view_image_progress));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout holds the ids that both lazy items are made with.
        setContentView(R.layout.activity_view_image);
    }
}
