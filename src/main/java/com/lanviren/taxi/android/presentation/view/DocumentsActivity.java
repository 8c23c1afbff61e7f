package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.action.TypedPayload;
import app.presentation.form.FormScreenView;
import app.presenter.LogoutScreen;

import base.BaseActivity;
import base.OpenedPage;

import com.lanviren.taxi.driver.R;

import e8.PermissionEntry;

import events.FormEvent;

import F7.LogoutCommandType;

import forms.DocumentsCommandKey;
import forms.FormView;

import items.ButtonItemBase;
import items.DocumentsItem;
import items.TextItemBase;

import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;

import m8.LogoutEvent;
import m8.LogoutEventType;

import messaging.Texts;

import toolbar.ToolbarView;

import uievents.DocumentsScreenEvent;

/**
 * The base of the screens that list the driver's documents. The documents form (LogoutScreen) that
 * the navigation opened it with shows its mode, its documents and whether they may be saved; in edit
 * mode a document's row asks for its file, which the screen's picker gives; the toolbar's button
 * leaves the form and the save button sends the documents picked.
 */
public class DocumentsActivity extends BaseActivity implements FormScreenView, FormView, screens.ScreenHost {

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

    /** The form that the navigation opened the screen with. */
    public LogoutScreen form;
    /** Whether the form is edited, and the document whose file is being picked. */
    public boolean editable;
    protected String picking;
    public final ActivityResultLauncher<String> pickFile = registerForActivityResult(new ActivityResultContracts.GetContent(), file -> {
        if (file != null && picking != null) {
            filePicked(picking, file.toString());
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents);
        open();
    }

    /**
     * Takes the form that the navigation opened the screen with and joins the toolbar's button and
     * the save button to it; a screen that lists other documents takes its own presenter instead.
     */
    protected void open() {
        form = (LogoutScreen) OpenedPage.open(this, command -> show((TypedPayload) command));
        form.view = this;
        ToolbarView toolbar = (ToolbarView) toolbarLazy.getValue();
        toolbar.navigationButton.setOnClick(() -> form.handleIntent(new LogoutEvent(LogoutEventType.BACK, null)));
        ((ButtonItemBase) saveLazy.getValue()).setOnClick(() -> form.handleIntent(new LogoutEvent(LogoutEventType.APPLY, null)));
    }

    /** The file picked for the document of the key goes to the form. */
    protected void filePicked(String key, String file) {
        form.handleIntent(new LogoutEvent(LogoutEventType.DOCUMENT_PICKED, new DocumentsScreenEvent.FilePick(key, file)));
    }

    /** A command of the form: its back button, mode, documents, a document to pick the file of and whether they may be saved. */
    public void show(TypedPayload command) {
        Texts texts = new Texts(getResources());
        Object value = command.payload;
        if (command.type == LogoutCommandType.SHOW_BACK_AS_CROSS) {
            boolean cross = (Boolean) value;
            ((ToolbarView) toolbarLazy.getValue()).navigationIcon.setValue(new common.Icon(cross ? R.drawable.ic_cross : R.drawable.ic_arrow_left));
            ((androidx.appcompat.widget.Toolbar) ((ToolbarView) toolbarLazy.getValue()).view)
                    .setNavigationContentDescription(cross ? texts.closeText() : texts.backText());
        } else if (command.type == LogoutCommandType.SET_EDIT_MODE) {
            // An editable form is titled so and may be saved; a read-only one only shows.
            editable = (Boolean) value;
            ((TextItemBase) titleLazy.getValue()).setText(editable ? texts.editableTitleText() : texts.readOnlyTitleText());
            ((ButtonItemBase) saveLazy.getValue()).setVisible(editable);
        } else if (command.type == LogoutCommandType.SET_SAVE_MODE) {
            ((CompoundButton) ((DocumentsItem) firstLazy.getValue()).view).setChecked((Boolean) value);
        } else if (command.type == LogoutCommandType.SHOW_DOCUMENTS) {
            LinearLayout list = (LinearLayout) listLazy.getValue();
            list.removeAllViews();
            for (Object document : (Collection<?>) value) {
                PermissionEntry entry = (PermissionEntry) document;
                TextView row = new TextView(this);
                row.setText(getString(R.string.payout_documents_row, entry.key, entry.pendingFile != null ? entry.pendingFile : entry.file != null ? entry.file : ""));
                row.setTag(document);
                if (editable) {
                    row.setOnClickListener(clicked -> form.handleIntent(new LogoutEvent(LogoutEventType.DOCUMENT_CLICKED, entry.key)));
                }
                list.addView(row);
            }
        } else if (command.type == DocumentsCommandKey.OPEN_DOCUMENT) {
            picking = (String) value;
            pickFile.launch("*/*");
        } else if (command.type == LogoutCommandType.ENABLE_SAVE || command.type == FormEvent.ENABLE_SAVE) {
            ((ButtonItemBase) saveLazy.getValue()).setEnabled((Boolean) value);
        }
        // CONFIRM_LOGOUT asks a question that the form takes no answer to.
    }

    /** Whether each document shown that the form requires has a file; showErrors marks those without. */
    @Override
    public boolean validate(boolean showErrors) {
        boolean valid = true;
        LinearLayout list = (LinearLayout) listLazy.getValue();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            PermissionEntry document = (PermissionEntry) row.getTag();
            if (!((d8.PermissionHelper) form.permissionHelper).checker.isComplete(document)) {
                valid = false;
                if (showErrors) {
                    row.setError(getString(R.string.texts_required_field_text));
                }
            }
        }
        return valid;
    }
}
