package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import Bd.ScreenBuilder;

import app.contract.SplashAction;
import app.presenter.RestrictionsScreen;
import app.view.TypedEvent;

import base.BaseActivity;
import base.OpenedPage;

import com.lanviren.taxi.driver.R;

import java.util.List;

import ld.RestrictionEvent;
import ld.RestrictionEventType;

import ui.ScreenParams;

import xd.DriverState;

/**
 * Asks the driver to let the app run in the background, and shows the way to the setting. The
 * restrictions' presenter that the navigation opened the screen with lays its views out in the
 * screen and lists the restrictions in force; picking one asks for it to be lifted, the navigation
 * icon closes the screen and the button skips the request (refusing it, when asked for).
 */
public class DriverBackgroundRestrictionsActivity extends BaseActivity {

    public RestrictionsScreen screen;
    /** The presenter's views, and whether the presenter asks for the restrictions to be lifted. */
    public DriverState views;
    public boolean requestMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_background_restrictions);
        screen = (RestrictionsScreen) OpenedPage.open(this, this::show);
        views = (DriverState) ((ScreenBuilder) screen.bindViews(new ScreenParams(findViewById(R.id.background_restrictions_content), null))).view;
        views.navigationIcon.view.setOnClickListener(clicked -> screen.handleIntent(new RestrictionEvent(RestrictionEventType.CLOSE, null)));
        views.button.view.setOnClickListener(clicked -> screen.handleIntent(new RestrictionEvent(requestMode ? RestrictionEventType.DENY : RestrictionEventType.CLOSE, null)));
    }

    /** A command of the restrictions: their titles, whether they are asked for, and that they may not be skipped. */
    public void show(Object event) {
        if (event == SplashAction.DISALLOW_TO_SKIP) {
            // The presenter posts this one bare, with no value.
            views.button.setShown(false);
            return;
        }
        TypedEvent<?> command = (TypedEvent<?>) event;
        if (command.type == SplashAction.SET_RESTRICTIONS_DATA) {
            views.restrictionList.setValue((List) command.value);
            for (int i = 0; i < views.restrictionList.group.getChildCount(); i++) {
                Integer position = i;
                views.restrictionList.group.getChildAt(i).setOnClickListener(clicked -> screen.handleIntent(new RestrictionEvent(RestrictionEventType.REQUEST, position)));
            }
        } else if (command.type == SplashAction.SET_REQUEST_MODE) {
            requestMode = (Boolean) command.value;
        }
    }
}
