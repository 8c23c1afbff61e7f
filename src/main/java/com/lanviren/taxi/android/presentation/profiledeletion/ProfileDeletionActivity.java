package com.lanviren.taxi.android.presentation.profiledeletion;

import android.os.Bundle;

import app.action.TypedPayload;
import app.contract.PermissionAction;

import base.ActivityContext;
import base.OpenedPage;

import com.lanviren.taxi.android.R;

import items.DeletionItem;
import items.ViewItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

import wallet.topup.TopUpPresenter;

/**
 * Deleting the driver's profile: what it means, and the button that does it. Each item is found on
 * its first read, after onCreate has set the layout. The deletion's presenter that the navigation
 * opened the screen with names the driver's company, and hears the button.
 */
public class ProfileDeletionActivity extends ActivityContext implements deletion.DeletionScreen {
    public final Lazy<Object> firstLazy = LazyKt.lazy(() -> new ViewItemBase(this, R.id.profile_deletion_message));
    public final Lazy<Object> secondLazy = LazyKt.lazy(() -> new DeletionItem(this, R.id.profile_deletion_delete));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_deletion);
        TopUpPresenter deletion = (TopUpPresenter) OpenedPage.open(this, command -> show((TypedPayload) command));
        ((DeletionItem) secondLazy.getValue()).setOnClick(deletion::confirm);
    }

    /** The company that the profile to delete is with. */
    public void show(TypedPayload command) {
        if (command.type == PermissionAction.SHOW_COMPANY_NAME) {
            ((ViewItemBase) firstLazy.getValue()).setText(getString(R.string.profile_deletion_message, command.payload));
        }
    }
}
