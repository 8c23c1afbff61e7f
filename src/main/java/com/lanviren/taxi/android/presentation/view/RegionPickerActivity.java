package com.lanviren.taxi.android.presentation.view;

import base.BaseActivity;

import com.lanviren.taxi.driver.R;

import items.ButtonItemBase;
import items.ViewItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

import region.RegionPickerView;

/**
 * The screen where the driver picks a region: the list of regions and the button under it, each
 * looked up on first use.
 */
public class RegionPickerActivity extends BaseActivity implements RegionPickerView {
    public final Lazy<Object> primaryFooterButtonItem = LazyKt.lazy(() -> new ButtonItemBase(this, R.id.region_picker_button));
    public final Lazy<Object> regionListBridge = LazyKt.lazy(() -> new ViewItemBase(this, R.id.region_picker_list));
}
