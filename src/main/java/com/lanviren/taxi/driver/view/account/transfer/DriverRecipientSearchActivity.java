/*
 * Shows a phone search for a transfer's recipient, run by the presenter that the navigation opened
 * the screen with. The presenter's commands come to show, which passes RecipientsViewAction
 * commands to the private overload and handles the rest as PhoneSearchCommand. The back button,
 * the back view and the results button send actions back to the presenter. A contact chosen in the
 * picker comes back through the launcher, is posted on pickedContacts, and its first phone number
 * is written into the search input.
 */
package com.lanviren.taxi.driver.view.account.transfer;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import action.PhoneSearchActionType;
import action.RecipientsViewAction;

import app.presenter.PhoneSearchPresenter;
import app.search.SearchType;
import app.ui.actions.ActionConsumer;

import base.ActivityContext;
import base.OpenedPage;

import com.lanviren.taxi.driver.R;

import command.PhoneSearchCommand;

import entity.Contact;

import factories.ScreenCommand;

import items.ButtonItemBase;
import items.LabelItemBase;
import items.TextItemBase;
import items.ViewItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

import logging.Logger;

import recipients.RecipientSearchView;

import ui.UiAction;
import ui.ViewContext;

/**
 * The screen where the driver finds the recipient of a transfer. pickContactLauncher opens the
 * contacts picker; the picker's result (the picked contact) goes to pickedContacts. Its items are
 * looked up on first use.
 */
public class DriverRecipientSearchActivity extends ActivityContext implements RecipientSearchView {
    public final Logger logger = Logger.forClass(DriverRecipientSearchActivity.class);
    /**
     * Carries each picker result's data Intent to the subscriber that onCreate sets up; nothing is
     * posted before that subscription exists.
     */
    public final PublishSubject<Intent> pickedContacts = PublishSubject.create();
    /**
     * Registered as a field initializer, so it runs before the activity starts, which the Activity
     * Result API requires.
     */
    public final ActivityResultLauncher<Intent> pickContactLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled pick comes back with no data, so nothing is posted and the input
                // keeps its text.
                if (result.getData() != null) {
                    pickedContacts.onNext(result.getData());
                }
            });
    /**
     * Each item is built on its first getValue and then reused; read these only after onCreate has
     * set the layout, since they look up their views by id.
     */
    public final Lazy<Object> searchTextViewItem = LazyKt.lazy(() -> new TextItemBase(this, R.id.recipient_search_text));
    public final Lazy<Object> emptyStateItem = LazyKt.lazy(() -> new ViewItemBase(this, R.id.recipient_empty_state));
    public final Lazy<Object> searchResultsButtonItem = LazyKt.lazy(() -> new ButtonItemBase(this, R.id.recipient_results_button));
    public final Lazy<Object> headerLabelItem = LazyKt.lazy(() -> new LabelItemBase(this, R.id.recipient_header));
    public final Lazy<Object> otpViewItem = LazyKt.lazy(() -> new ViewItemBase(this, R.id.recipient_otp));
    public final Lazy<Object> searchRegionListItem = LazyKt.lazy(() -> new ViewItemBase(this, R.id.recipient_region_list));

    /** The phone search that the navigation opened the screen with. */
    public PhoneSearchPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_recipient_search);
        // The layout is set first because show looks up views by id.
        presenter = (PhoneSearchPresenter) OpenedPage.open(this, command -> show((ScreenCommand) command));
        // The phone search's own views (the phone typed, the contacts button) are the presenter's.
        ViewContext search = new ViewContext(findViewById(R.id.recipient_search));
        // The presenter builds its views inside search before its actions are subscribed to, and
        // from then on those actions go to the presenter.
        presenter.createView(search);
        search.actions.subscribe(presenter::handleAction);
        findViewById(R.id.phone_search_back).setOnClickListener(clicked -> send(PhoneSearchActionType.CLOSE, null));
        ((ButtonItemBase) searchResultsButtonItem.getValue()).setOnClick(() -> send(PhoneSearchActionType.CHOOSE_SEARCH_TYPE, null));
        // A contact picked gives its phone number to the search.
        pickedContacts.subscribe(picked -> {
            // Only the NUMBER column is asked for, so column 0 holds the number;
            // try-with-resources closes the cursor.
            try (Cursor phone = getContentResolver().query(picked.getData(), new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
                // A null cursor or one with no rows leaves the input as it was.
                if (phone != null && phone.moveToFirst()) {
                    ((TextView) findViewById(R.id.phone_search_input)).setText(phone.getString(0));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the screen directly; the presenter gets CLOSE and decides.
        send(PhoneSearchActionType.CLOSE, null);
    }

    private void send(PhoneSearchActionType type, Object value) {
        presenter.handleAction(new UiAction(type, value));
    }

    /**
     * A command of the search: the search type, the focus on the phone typed, the choice of the
     * type, the contacts picker, the progress, and the drivers found or the placeholder.
     */
    public void show(ScreenCommand command) {
        Object value = command.payload;
        // Two enum types of commands share one path, and the cast to PhoneSearchCommand below
        // would throw on a RecipientsViewAction, so those are split off first.
        if (command.type instanceof RecipientsViewAction) {
            show((RecipientsViewAction) command.type, value);
            return;
        }
        switch ((PhoneSearchCommand) command.type) {
            // The SearchType ordinal indexes recipient_search_types, so the array's order must
            // match the enum's: the second constant shows the array's second label.
            case SET_SEARCH_TYPE:
                ((TextItemBase) searchTextViewItem.getValue()).setText(getResources().getStringArray(R.array.recipient_search_types)[((SearchType) value).ordinal()]);
                return;
            case REQUEST_INPUT_FOCUS:
                findViewById(R.id.phone_search_input).requestFocus();
                return;
            case REQUEST_SEARCH_TYPE:
                // The tapped index maps back through SearchType.values()[which], which relies on
                // the same order.
                new AlertDialog.Builder(this).setItems(R.array.recipient_search_types,
                        (dialog, which) -> send(PhoneSearchActionType.SEARCH_TYPE_CHOSEN, SearchType.values()[which])).show();
                return;
            case REQUEST_PHONE_FROM_CONTACTS:
                new ActionConsumer(8).accept(this);
                return;
            // Any other command shows or hides the OTP view by its Boolean payload; a null payload
            // throws on unboxing.
            default:
                ((ViewItemBase) otpViewItem.getValue()).setVisible((Boolean) value);
        }
    }

    private void show(RecipientsViewAction type, Object value) {
        switch (type) {
            case SHOW_RECIPIENTS:
                ViewGroup rows = (ViewGroup) ((ViewItemBase) searchRegionListItem.getValue()).view;
                // Old rows are removed first, so each SHOW_RECIPIENTS replaces the list, and an
                // empty list leaves it blank.
                rows.removeAllViews();
                for (Object found : (List) value) {
                    Contact recipient = (Contact) found;
                    TextView row = new TextView(this);
                    row.setText(getString(R.string.recipient_search_row, recipient.name, recipient.phone));
                    // Each row's listener keeps its own Contact, so a tap sends the recipient of
                    // that row.
                    row.setOnClickListener(clicked -> send(PhoneSearchActionType.CONTACT_PICKED, recipient));
                    rows.addView(row);
                }
                return;
            case SHOW_EMPTY_LIST_PLACEHOLDER:
                ((ViewItemBase) emptyStateItem.getValue()).setVisible((Boolean) value);
                return;
            default:
                ((ViewItemBase) otpViewItem.getValue()).setVisible((Boolean) value);
        }
    }
}
