package com.lanviren.taxi.driver.view.account.transfer;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import base.ActivityContext;

import com.lanviren.taxi.driver.R;

import items.ButtonItemBase;
import items.LabelItemBase;
import items.TextItemBase;
import items.ViewItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.rxjava3.subjects.PublishSubject;

import logging.Logger;

import recipients.RecipientSearchView;

/**
 * The screen where the driver finds the recipient of a transfer. pickContactLauncher opens the
 * contacts picker; the picker's result (the picked contact) goes to pickedContacts. Its items are
 * looked up on first use.
 */
public class DriverRecipientSearchActivity extends ActivityContext implements RecipientSearchView {
    public final Logger logger = Logger.forClass(DriverRecipientSearchActivity.class);
    public final PublishSubject<Intent> pickedContacts = PublishSubject.create();
    public final ActivityResultLauncher<Intent> pickContactLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getData() != null) {
                    pickedContacts.onNext(result.getData());
                }
            });
    public final Lazy<Object> searchTextViewItem = LazyKt.lazy(() -> new TextItemBase(this, R.id.recipient_search_text));
    public final Lazy<Object> emptyStateItem = LazyKt.lazy(() -> new ViewItemBase(this, R.id.recipient_empty_state));
    public final Lazy<Object> searchResultsButtonItem = LazyKt.lazy(() -> new ButtonItemBase(this, R.id.recipient_results_button));
    public final Lazy<Object> headerLabelItem = LazyKt.lazy(() -> new LabelItemBase(this, R.id.recipient_header));
    public final Lazy<Object> otpViewItem = LazyKt.lazy(() -> new ViewItemBase(this, R.id.recipient_otp));
    public final Lazy<Object> searchRegionListItem = LazyKt.lazy(() -> new ViewItemBase(this, R.id.recipient_region_list));
}
