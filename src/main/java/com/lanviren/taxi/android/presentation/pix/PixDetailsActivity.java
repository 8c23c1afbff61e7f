package com.lanviren.taxi.android.presentation.pix;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.form.IdentityFormViewState;
import app.listing.SelectionListWidget;
import app.widget.ButtonWidget;
import app.widget.InputWidget;
import app.widget.TextWidget;
import app.widget.ValueWidget;

import com.lanviren.taxi.android.R;

import base.ActivityContext;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The details of a Pix key: its type, chosen from a list, and its value, with the holder's
 * phone, name and email.
 */
public class PixDetailsActivity extends ActivityContext implements IdentityFormViewState {
    public final Lazy<RecyclerView> keyTypeListViewLazy = LazyKt.lazy(() -> findViewById(R.id.key_type_list));
    public final Lazy<Object> countryCodeView = LazyKt.lazy(() -> new ValueWidget(this, R.id.pix_country_code));
    public final Lazy<Object> nationalNumberInput = LazyKt.lazy(() -> new InputWidget(this, R.id.pix_national_number));
    public final Lazy<Object> continueButton = LazyKt.lazy(() -> new ButtonWidget(this, R.id.pix_continue));
    public final Lazy<Object> docTypeView = LazyKt.lazy(() -> new TextWidget(this, R.id.pix_doc_type));
    public final Lazy<Object> dniTypeList = LazyKt.lazy(() -> new SelectionListWidget(this, R.id.key_type_list));
    public final Lazy<Object> dniValueInput = LazyKt.lazy(() -> new InputWidget(this, R.id.pix_doc_value));
    public final Lazy<Object> fullNameInput = LazyKt.lazy(() -> new InputWidget(this, R.id.pix_full_name));
    public final Lazy<Object> emailInput = LazyKt.lazy(() -> new InputWidget(this, R.id.pix_email));
    public final Lazy<Object> backView = LazyKt.lazy(() -> new ButtonWidget(this, R.id.pix_back));
    public final Lazy<Object> durationField = LazyKt.lazy(() -> new TextWidget(this, R.id.pix_duration));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pix_details);
    }
}
