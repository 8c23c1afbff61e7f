package com.lanviren.taxi.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** The screens that a driver opens from the screens of the app's start, built as they start. */
public final class Screens {
    private Screens() {
    }

    /** Clicks the row of the label (a side menu's row, or a list page's) and builds the screen that it starts. */
    public static Activity open(Activity screen, int rowsId, String label) throws Exception {
        ViewGroup rows = screen.findViewById(rowsId);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView text = row instanceof TextView ? (TextView) row : row.findViewById(R.id.item_title);
            if (text != null && label.contentEquals(text.getText())) {
                row.performClick();
            }
        }
        return started(screen);
    }

    /** Lets the main thread and the stand-in's answers run until the condition holds (10 s at most). */
    public static void until(java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screen that the last click started, built, once the stand-in's answers that it asked for came (0.5 s). */
    public static Activity started(Activity screen) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(screen.getApplication()).getNextStartedActivity();
        Activity next = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return next;
    }
}
