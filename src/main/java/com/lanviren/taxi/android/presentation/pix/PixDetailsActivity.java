package com.lanviren.taxi.android.presentation.pix;

import android.os.Bundle;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CallbackAdapter;
import app.flow.FlowEvent;
import app.flow.PageFlow;
import app.flow.Storage;
import app.form.DocumentTypeItem;
import app.form.IdentityFormPresenter;
import app.form.IdentityFormTexts;
import app.form.IdentityFormView;
import app.form.IdentityFormViewState;
import app.icons.Icons;
import app.listing.SelectionListWidget;
import app.navigation.ScreenRouter;
import app.state.Field;
import app.viewmodel.ButtonModel;
import app.viewmodel.InputModel;
import app.widget.ButtonWidget;
import app.widget.InputWidget;
import app.widget.TextWidget;
import app.widget.ValueWidget;

import com.lanviren.taxi.android.R;

import base.ActivityContext;
import base.OpenedPage;
import base.PageAnswer;

import common.PhoneCodeInfo;

import holderfactories.LayoutHolderFactory;

import io.reactivex.rxjava3.schedulers.Schedulers;

import items.OnTheWayButtonBase;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import listwidgets.ListController;

import messaging.MessageSender;

import pix.KeyTypeSelector;

import views.EditableText;

/**
 * The details of a Pix key: the holder's phone (the region's flag and code, the region's button
 * and the number), the type of document, chosen from a list, its number, and the name and email.
 * It shows the flow that the navigation opened it with through its identity form
 * (IdentityFormPresenter): the flow's events change the form, whose parts the screen then shows in
 * the views that the form's selectors find, and what the driver does on the form goes to the flow.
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
    /** The region's text (the form's regionInput, scheduledjobs.FieldAccessor 28). */
    public final Lazy<Object> backView = LazyKt.lazy(() -> new TextWidget(this, R.id.pix_region));
    /** The region's button, with its calling code (the form's regionSelector, FieldAccessor 29). */
    public final Lazy<Object> durationField = LazyKt.lazy(() -> new ButtonWidget(this, R.id.pix_region_code));
    /** The flow that the navigation opened the screen with, and the form that shows it. */
    public PageFlow flow;
    public IdentityFormPresenter form;
    /** The form's inputs, each with its view. */
    public final Map<InputModel, EditableText> inputs = new LinkedHashMap<>();
    /** The rows of the document's types. */
    public ListController documentTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pix_details);
        form = new IdentityFormPresenter(new Storage(new MessageSender(this), new Icons(this), new IdentityFormTexts(getResources()),
                Schedulers.from(ContextCompat.getMainExecutor(this))), getIntent().getIntExtra(ScreenRouter.PAGE_ID, -1));
        IdentityFormView state = (IdentityFormView) form.state;
        for (InputModel input : new InputModel[] {state.nationalNumberInput, state.dniValueInput, state.fullNameInput, state.emailInput}) {
            View view = viewOf(input);
            EditableText text = new EditableText(view, view.getId());
            // The form's input keeps what the driver types and hears it (which clears its error).
            text.changeHandler = typed -> {
                input.text = typed;
                input.textChanges.onNext(typed);
                show();
            };
            view.setOnFocusChangeListener((field, focused) -> input.focusChanges.onNext(focused));
            inputs.put(input, text);
        }
        for (ButtonModel button : new ButtonModel[] {state.regionSelector, state.continueButton}) {
            viewOf(button).setOnClickListener(button.clicks::onNext);
        }
        documentTypes = new ListController((RecyclerView) viewOf(state.dniTypeSelector),
                new LayoutHolderFactory(android.R.layout.simple_list_item_single_choice, 14, new CallbackAdapter(this, 14)),
                new LinearLayoutManager(this), true, null, null);
        flow = OpenedPage.open(this, form::events, event -> {
            form.onEvent((FlowEvent) event);
            show();
        });
        PageAnswer.onClose(this, flow, flow.closed);
    }

    /** Back is the form's own back: the flow decides to close. */
    @Override
    public void onBackPressed() {
        ((IdentityFormView) form.state).backButton.clicks.onNext(this);
    }

    private View viewOf(Field field) {
        return ((OnTheWayButtonBase) field.widget.apply(this)).view;
    }

    /** The form's parts in their views: the region's flag and code, the inputs' texts and errors, the document's types. */
    public void show() {
        IdentityFormView state = (IdentityFormView) form.state;
        PhoneCodeInfo region = (PhoneCodeInfo) state.countryCode.value;
        ((TextView) viewOf(state.countryCode)).setCompoundDrawablesRelativeWithIntrinsicBounds(region != null ? region.flagRes : 0, 0, 0, 0);
        ((TextView) viewOf(state.regionSelector)).setText((String) state.regionSelector.value);
        for (Map.Entry<InputModel, EditableText> input : inputs.entrySet()) {
            input.getValue().setValue(input.getKey().text);
            input.getValue().setError(input.getKey().error);
        }
        documentTypes.rows.clear();
        for (Object row : state.dniTypeSelector.items) {
            DocumentTypeItem item = (DocumentTypeItem) row;
            documentTypes.rows.add(holder -> {
                TextView field = ((KeyTypeSelector) holder).field;
                field.setText(item.type.name());
                ((Checkable) field).setChecked(item.selected);
                field.setOnClickListener(clicked -> state.dniTypeSelector.selections.onNext(item));
            });
        }
        documentTypes.list.getAdapter().notifyDataSetChanged();
    }
}
