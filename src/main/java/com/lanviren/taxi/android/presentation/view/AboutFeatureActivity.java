package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import app.presenter.StepHandler;

import base.BaseDialogActivity;

import Bd.ScreenBuilder;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.R;

import ld.StepEvent;
import ld.StepKind;

import ui.ScreenParams;

import xd.GuideView;

/**
 * Tells the driver about a feature of the app: the guide that the navigation opened the screen
 * with (StepHandler 0) builds itself in the screen's content.
 */
public class AboutFeatureActivity extends BaseDialogActivity {

    /** The guide's presenter; its navigation icon closes it. */
    public StepHandler guide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_feature);
        // The guide sends no commands: bindViews builds all that it shows.
        guide = (StepHandler) openPage(command -> { });
        // The guide is built in the screen params that the app's component names, so they name
        // this screen's content from now on.
        ScreenParams params = new ScreenParams(findViewById(R.id.about_feature_content), null);
        ((DriverApplication) getApplication()).graph.screenParams = params;
        ScreenBuilder screen = (ScreenBuilder) guide.bindViews(params);
        ((GuideView) screen.view).navigationIcon.setOnClick(() -> guide.handleIntent(new StepEvent(StepKind.BACK)));
    }
}
