package com.lanviren.taxi.android.presentation.profiledeletion;

import android.os.Bundle;

import base.ActivityContext;

import com.lanviren.taxi.android.R;

import items.DeletionItem;
import items.ViewItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Deleting the driver's profile: what it means, and the button that does it. Each item is found on
 * its first read, after onCreate has set the layout.
 */
public class ProfileDeletionActivity extends ActivityContext implements deletion.DeletionScreen {
    public final Lazy<Object> firstLazy = LazyKt.lazy(() -> new ViewItemBase(this, R.id.profile_deletion_message));
    public final Lazy<Object> secondLazy = LazyKt.lazy(() -> new DeletionItem(this, R.id.profile_deletion_delete));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_deletion);
    }
}
