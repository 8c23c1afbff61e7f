package com.lanviren.taxi.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
                return tap(row);
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Clicks the view and builds the screen that the click starts. */
    public static Activity tap(View view) throws Exception {
        view.performClick();
        return next();
    }

    /** Lets the main thread and the stand-in's answers run until the condition holds (10 s at most). */
    public static void until(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The screen that the app starts next, built once it has started (10 s at most) and the stand-in's
     * answers that it asked for came (0.5 s); null when none starts.
     */
    public static Activity next() throws Exception {
        Intent[] opened = new Intent[1];
        until(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (opened[0] == null) {
            return null;
        }
        Activity next = build(opened[0]).get();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return next;
    }

    /** The screen that the intent starts, built as it starts. */
    public static ActivityController<? extends Activity> build(Intent opened) throws Exception {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup();
        built.put(screen.get(), screen);
        return screen;
    }

    /** The screens built, each with its controller, which moves it through its lifecycle as the system does. */
    public static final Map<Activity, ActivityController<? extends Activity>> built = new WeakHashMap<>();
}
