package com.lanviren.taxi.android.presentation.pix;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.android.R;

import base.ActivityContext;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The details of a Pix key: its type, chosen from a list, and its value.
 */
public class PixDetailsActivity extends ActivityContext {
    public final Lazy<RecyclerView> keyTypeListViewLazy = LazyKt.lazy(() -> findViewById(R.id.key_type_list));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pix_details);
    }
}
