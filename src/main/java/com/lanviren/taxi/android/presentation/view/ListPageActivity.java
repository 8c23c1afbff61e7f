package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import app.contract.PermissionEvent;
import app.imaging.CallbackDispatcher;
import app.presenter.DriverMenuPresenter;

import base.BaseDialogActivity;

import com.lanviren.taxi.driver.R;

import events.ProfileMenuEvent;
import events.ProfileMenuEventType;
import events.SideMenuEvent;
import events.SideMenuEventType;

import items.TextItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

import listing.MenuTexts;

import menu.SideMenuItem;

import messaging.Texts;

import profile.ProfileMenuItem;

import profilemenu.ProfileMenuBinder;

import qd.IconSet;

import screen.ScreenEvent;
import screen.ScreenParams;

import Sc.SideMenuCommand;
import Sc.SideMenuCommandType;

import ui.ScreenController;

import viewholders.ProfileMenuItemViewHolder;

/**
 * A page that lists items under a title and a subtitle: the profile menu or the settings menu, as
 * the menu that the navigation opened it with (DriverMenuPresenter) sends them. Each view is found
 * on its first read, after onCreate has set the layout.
 */
public class ListPageActivity extends BaseDialogActivity {

    public final Lazy<Object> title = LazyKt.lazy(() -> new TextItemBase(this, R.id.list_page_title));
    public final Lazy<Object> subtitle = LazyKt.lazy(() -> new TextItemBase(this, R.id.list_page_subtitle));
    public final Lazy<Object> itemList = LazyKt.lazy(() -> findViewById(R.id.list_page_items));

    /** The menu that the page shows; its rows and toolbar tell it what the driver picks. */
    public DriverMenuPresenter menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_page);
        menu = (DriverMenuPresenter) openPage(this::show);
        // The menu builds the page's toolbar (its title and the button that closes it).
        ScreenController toolbar = menu.createController(new ScreenParams(findViewById(R.id.list_page_toolbar)));
        toolbar.events.subscribe(event -> menu.onEvent((ScreenEvent) event));
    }

    /** A command of the menu: the rows of the profile or of the settings, the driver's company, and the profile's deletion. */
    public void show(Object command) {
        if (command instanceof PermissionEvent) {
            PermissionEvent event = (PermissionEvent) command;
            switch (event.type) {
                case SHOW_PROFILE_ITEMS:
                    ViewGroup rows = clearRows();
                    // The profile menu's rows are bound by its item binder: an icon and a label each.
                    CallbackDispatcher binder = new CallbackDispatcher(new ProfileMenuBinder(new IconSet(this), new MenuTexts(getResources())), 6);
                    for (Object item : (Iterable<?>) event.value) {
                        View row = addRow(rows, new ProfileMenuEvent(ProfileMenuEventType.ITEM_CLICKED, item));
                        binder.bind(item, new ProfileMenuItemViewHolder(row));
                    }
                    return;
                case SHOW_COMPANY_NAME:
                    ((TextItemBase) subtitle.getValue()).setText((String) event.value);
                    return;
                case REQUEST_CONFIRM_LOGOUT:
                    // The driver is asked before signing out; only the sign-out button tells the menu.
                    Texts texts = new Texts(getResources());
                    new AlertDialog.Builder(this).setTitle(texts.logoutTitle()).setMessage(texts.logoutMessage())
                            .setPositiveButton(texts.logoutLabel(), (dialog, which) -> menu.onEvent(new ProfileMenuEvent(ProfileMenuEventType.LOGOUT_CONFIRMED, null)))
                            .setNegativeButton(texts.stayLabel(), null)
                            .show();
                    return;
                case REQUEST_DELETE_PROFILE_CONFIRMATION:
                    // Likewise before deleting the profile: only the delete button tells the menu.
                    new AlertDialog.Builder(this).setTitle(R.string.profile_deletion_delete)
                            .setPositiveButton(R.string.profile_deletion_delete, (dialog, which) -> menu.onEvent(new ProfileMenuEvent(ProfileMenuEventType.DELETE_PROFILE_CONFIRMED, null)))
                            .setNegativeButton(new Texts(getResources()).cancelLabel(), null)
                            .show();
                    return;
                case SHOW_PROGRESS:
                    // While the profile is being deleted.
                    findViewById(R.id.list_page_progress).setVisibility((Boolean) event.value ? View.VISIBLE : View.GONE);
                    return;
                case SHOW_DELETE_PROFILE_FAILURE:
                    // Why the server did not delete the profile.
                    new AlertDialog.Builder(this).setTitle(new Texts(getResources()).errorTitle())
                            .setMessage(((model.DeleteProfileFailure) event.value).message)
                            .setPositiveButton(new Texts(getResources()).okLabel(), null)
                            .show();
                    return;
                default:
                    return;
            }
        }
        SideMenuCommand settings = (SideMenuCommand) command;
        if (settings.type != SideMenuCommandType.SET_ITEMS) {
            return;
        }
        ViewGroup rows = clearRows();
        String[] labels = getResources().getStringArray(R.array.settings_menu_items);
        for (Object item : (Iterable<?>) settings.payload) {
            SideMenuItem setting = (SideMenuItem) item;
            View row = addRow(rows, new SideMenuEvent(SideMenuEventType.ITEM_CLICKED, setting));
            row.findViewById(R.id.item_icon).setVisibility(View.GONE);
            ((TextView) row.findViewById(R.id.item_title)).setText(labels[setting.ordinal()]);
            // Only the floating button's row has a switch: whether the bubble is on.
            if (setting == SideMenuItem.FLOATING_BUTTON) {
                SwitchCompat toggle = row.findViewById(R.id.item_switch);
                toggle.setVisibility(View.VISIBLE);
                toggle.setChecked(setting.enabled);
            }
        }
    }

    private ViewGroup clearRows() {
        ViewGroup rows = (ViewGroup) itemList.getValue();
        rows.removeAllViews();
        return rows;
    }

    /** A row of the list, whose click tells the menu the event. */
    private View addRow(ViewGroup rows, ScreenEvent click) {
        View row = getLayoutInflater().inflate(R.layout.item_list_page, rows, false);
        row.setOnClickListener(clicked -> menu.onEvent(click));
        rows.addView(row);
        return row;
    }
}
