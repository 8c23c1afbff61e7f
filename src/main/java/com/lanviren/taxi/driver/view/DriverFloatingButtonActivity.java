package com.lanviren.taxi.driver.view;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.widget.SwitchCompat;

import app.floating.FloatingButtonView;
import app.presenter.StepHandler;
import base.BaseDialogActivity;
import Bd.ScreenBuilder;
import com.lanviren.taxi.driver.R;
import core.ServiceContainer;
import driver.ui.CheckedChangeDispatcher;
import driver.ui.FloatingButtonViewFactory;
import items.ViewItemBase;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import ld.StepEvent2;
import ld.StepKind2;
import prefs.SettingsWriter;
import ui.ScreenParams;

/**
 * The screen where the driver turns the floating bubble on or off.
 */
public class DriverFloatingButtonActivity extends BaseDialogActivity implements FloatingButtonView {
    public static final String PREFERENCES_NAME = "DRIVER_BUBBLE_SHARED_PREFERENCES_NAME";

    /** The hint at the top of the screen, shown while the bubble lacks the overlay permission. */
    public final Lazy header = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FloatingButtonViewFactory(this, 0));
    public final Lazy bubbleSwitch = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FloatingButtonViewFactory(this, 1));

    /** The screen's two action buttons, found once onCreate has set the layout. */
    public ViewItemBase primaryAction;
    public ViewItemBase secondaryAction;

    /** The presenter of the info at the screen's head (StepHandler 1); its navigation icon closes it. */
    public StepHandler info;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_floating_button);
        primaryAction = new ViewItemBase(this, R.id.floating_button_primary);
        secondaryAction = new ViewItemBase(this, R.id.floating_button_secondary);
        // The info sends no commands: bindViews builds all that it shows.
        info = (StepHandler) openPage(command -> { });
        ScreenBuilder head = (ScreenBuilder) info.bindViews(new ScreenParams(findViewById(R.id.floating_button_info), null));
        ((Dd.InfoView) head.view).navigationIcon.setOnClick(() -> info.handleIntent(new StepEvent2(StepKind2.BACK)));
        SwitchCompat toggle = (SwitchCompat) bubbleSwitch.getValue();
        toggle.setChecked(bubbleEnabled());
        toggle.setOnCheckedChangeListener(new CheckedChangeDispatcher(0, this));
        refreshBubble();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The overlay permission may have been granted in the settings screen meanwhile.
        refreshBubble();
    }

    /** Shows the hint to allow drawing over other apps while the bubble is on without that permission. */
    public void refreshBubble() {
        boolean permissionMissing = Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this);
        ((ViewItemBase) header.getValue()).setVisible(bubbleEnabled() && permissionMissing);
    }

    private boolean bubbleEnabled() {
        SharedPreferences preferences = getSharedPreferences(PREFERENCES_NAME, 0);
        return preferences.getBoolean(SettingsWriter.DRIVER_BUBBLE_ENABLED, false);
    }
}
